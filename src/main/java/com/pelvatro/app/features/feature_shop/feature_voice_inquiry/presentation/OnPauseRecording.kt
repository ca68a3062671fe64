/*
 * Callback that forwards a pause to the view model as RecordEvent.PauseRecording on each
 * invocation, holding no state itself.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.util.RecordEvent

class OnPauseRecording(private val viewModel: VoiceInquiryViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(RecordEvent.PauseRecording)
    }
}
