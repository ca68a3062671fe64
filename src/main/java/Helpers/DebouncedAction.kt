/*
 * Drops callbacks that arrive within minimumIntervalMillis of the last accepted one, timed on the
 * elapsed-realtime clock.
 */
package Helpers

class DebouncedAction constructor(private var minimumIntervalMillis: Long=300) {

    private var lastTime: Long = 0

    fun runAction(onDebounce: OnDebounce) {
        if (Math.abs(android.os.SystemClock.elapsedRealtime() - lastTime) < minimumIntervalMillis) {
            return
        }
        // Skipped calls leave lastTime unchanged.
        lastTime = android.os.SystemClock.elapsedRealtime()
        onDebounce.onDebounce()
    }

    interface OnDebounce {
        fun onDebounce()
    }
}
