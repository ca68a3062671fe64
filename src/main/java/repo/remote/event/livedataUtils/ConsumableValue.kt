package repo.remote.event.livedataUtils

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A wrapper class for values in LiveData that should only be consumed once.
 *
 * @param data The data contained within the ConsumableValue.
 */
class ConsumableValue<T>(val data: T) {

    // Flag to keep track of whether the value has been consumed.
    private val consumed = AtomicBoolean(false)

    /**
     * Consume the value if it hasn't been consumed already.
     * The [block] will be executed if the value is not consumed.
     *
     * @param block A function to execute with the value of this ConsumableValue.
     */
    fun consume(block: (ConsumableValue<T>, T) -> Unit) {
        // If the value hasn't been consumed yet, set the flag to true and execute the block.
        if (!consumed.getAndSet(true)) {
            // The block runs at most once per instance, even across threads, because getAndSet
            // flips the flag atomically. It also receives this wrapper.
            block(this, data)
        }
    }
}
