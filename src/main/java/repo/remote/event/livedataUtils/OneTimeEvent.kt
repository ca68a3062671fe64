package repo.remote.event.livedataUtils

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A wrapper class for values in LiveData that should only be consumed once.
 *
 * @param value The value contained within the OneTimeEvent.
 */
class OneTimeEvent<out T>(private val value: T) {

    // Flag to keep track of whether the value has been consumed.
    private val isConsumed = AtomicBoolean(false)

    /**
     * Get the value if it hasn't been consumed yet. If it has been consumed, return null.
     *
     * @return The value if it hasn't been consumed yet, or null if it has been consumed.
     */
    private fun getValue(): T? {
        // Only the first caller wins the compareAndSet. Every later call gets null.
        return if (isConsumed.compareAndSet(false, true)) {
            value
        } else {
            null
        }
    }

    /**
     * Consume the value if it hasn't been consumed already.
     * The [block] will be executed if the value is not null (not consumed yet).
     *
     * @param block A function to execute with the value if it's not null.
     * @return The value if it's not null, or null if it has been consumed.
     */
    fun consume(block: (T) -> Unit): T? {
        val result = getValue()
        // A wrapped null cannot be told apart from a consumed value. The block is skipped, yet the
        // flag is still set.
        result?.let { block(it) }
        return result
    }
}
