@file:JvmName("OneTimeEventKt")

package repo.remote.event.livedataUtils

/**
 * Extension function to create an OneTimeEvent from a value.
 *
 * @param T The type of the value to be wrapped in an OneTimeEvent.
 */
fun <T> T.toOneTimeEvent() = OneTimeEvent(this)
