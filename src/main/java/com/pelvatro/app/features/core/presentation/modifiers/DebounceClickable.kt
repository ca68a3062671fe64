/*
 * Wraps clickable so that taps within debounceInterval milliseconds of the last accepted tap are
 * dropped.
 */
package com.pelvatro.app.features.core.presentation.modifiers

import androidx.compose.foundation.clickable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.debounceClickable(
    debounceInterval: Long = 500L,
    onClick: () -> Unit,
) = this.composed {
    // Starts at 0 so the first tap passes; composed and remember keep it per modified element.
    var lastClickTime by remember { mutableStateOf(0L) }

    clickable {
        val currentTime = System.currentTimeMillis()
        // With the default 500, a tap 300 ms after an accepted one is dropped and does not reset
        // the timer.
        if (currentTime - lastClickTime < debounceInterval) {
            return@clickable
        }

        lastClickTime = currentTime
        onClick()
    }
}
