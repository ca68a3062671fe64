/*
 * Callback that sends RecordEvent.PlayOrResumeRecording to the view model each time it is invoked,
 * with no other effect.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.util.RecordEvent

class OnPlayOrResume(private val viewModel: VoiceInquiryViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(RecordEvent.PlayOrResumeRecording)
    }
}
