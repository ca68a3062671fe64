/*
 * Callback that sends RecordEvent.IncompleteRecording to the view model on each invocation;
 * RecordButtonContent wires it to the button's tap.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.util.RecordEvent

class OnIncompleteRecording(private val viewModel: VoiceInquiryViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(RecordEvent.IncompleteRecording)
    }
}
