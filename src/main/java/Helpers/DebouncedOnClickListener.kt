/*
 * Forwards a click to onDebouncedClick unless the same view was clicked within
 * minimumIntervalMillis before, keeping per-view times in a weak map.
 */
package Helpers

import android.os.SystemClock
import android.view.View

import java.util.WeakHashMap

abstract class DebouncedOnClickListener @JvmOverloads constructor(private val minimumIntervalMillis: Long = 600) : View.OnClickListener {

    private val lastClickMap: MutableMap<View, Long>

    init {
        this.lastClickMap = WeakHashMap()
    }

    override fun onClick(clickedView: View) {
        val previousClickTimestamp = lastClickMap[clickedView]
        val currentTimestamp = SystemClock.uptimeMillis()

        // The time is stored even for a dropped click, so a burst of rapid taps keeps being
        // dropped.
        lastClickMap[clickedView] = currentTimestamp
        if (!(previousClickTimestamp != null && Math.abs(currentTimestamp - previousClickTimestamp) <= minimumIntervalMillis))
            onDebouncedClick(clickedView)

    }

    abstract fun onDebouncedClick(v: View)

}
