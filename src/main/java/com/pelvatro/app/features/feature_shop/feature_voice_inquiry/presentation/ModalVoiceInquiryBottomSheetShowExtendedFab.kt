/*
 * A suspending wrapper that forwards a new Boolean for the shared showExtendedFab state to
 * setShowExtendedFab. Callers must invoke it from a coroutine.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.compose.runtime.MutableState

 class ModalVoiceInquiryBottomSheetShowExtendedFab(
    private val showExtendedFab: MutableState<Boolean>
) {
    suspend operator fun invoke(newValue: Boolean) {
        setShowExtendedFab(showExtendedFab, newValue)
    }
}
