/*
 * Wraps a delete request as a no-argument function object, so a click handler can forward
 * RecordEvent.DeleteRecording to the view model on each call.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.util.RecordEvent

class DeleteRecordingAction(
    private val viewModel: VoiceInquiryViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(RecordEvent.DeleteRecording)
    }
}
