/*
 * Timer-tick callback that writes each reported time string into a MutableState, so composables
 * reading that state recompose.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.compose.runtime.MutableState

class OnTimerTextChanged(private val timerText: MutableState<String>) : (String) -> Unit {
    override fun invoke(currentTime: String) {
        timerText.value = currentTime
    }
}
