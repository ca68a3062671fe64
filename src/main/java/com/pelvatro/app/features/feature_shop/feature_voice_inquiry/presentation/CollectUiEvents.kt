/*
 * Forwards the view model's one-off UI events into Compose: each event shows a toast, is sent back
 * to the view model, or writes one of the MutableState holders the screen reads.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import Helpers.ToastHelper

import androidx.compose.runtime.MutableState

import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.util.RecordEvent

import kotlinx.coroutines.flow.collectLatest

suspend fun collectUiEvents(
    viewModel: VoiceInquiryViewModel,
    disableVoiceButtonInMaxReach: MutableState<Boolean>,
    playerIsPrepared: MutableState<Boolean>,
    playerTimerText: MutableState<String>,
    currentProgress: MutableState<Float>
) {
    // collectLatest cancels the handler for an earlier event when a newer one arrives, and this
    // function suspends for as long as collection runs.
    viewModel.uiEvent.collectLatest { event ->
        when (event) {
            is VoiceInquiryViewModel.UiEvent.ShowToast -> ToastHelper.getToast().toast(event.message, true)
            is VoiceInquiryViewModel.UiEvent.EndPlayer -> viewModel.onEvent(RecordEvent.EndPlayRecording)
            is VoiceInquiryViewModel.UiEvent.DisableVoiceButton -> disableVoiceButtonInMaxReach.value = true
            is VoiceInquiryViewModel.UiEvent.PlayerTimer -> {
                // The prepared flag, timer text and progress come from one event, so they update
                // together.
                playerIsPrepared.value = event.prepared
                playerTimerText.value = event.timerPlayerStr
                currentProgress.value = event.currentProgress
            }
        }
    }
}
