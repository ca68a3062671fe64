/*
 * Callback that sends RecordEvent.StartRecording to the view model, then calls PhoneUtils.vibrate
 * with an explicit 100L, unlike OnDoneRecording, which passes none.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import android.content.Context
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.util.RecordEvent
import Helpers.PhoneUtils

class OnStartRecording(
    private val viewModel: VoiceInquiryViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(RecordEvent.StartRecording)
        PhoneUtils.vibrate(context, 100L)
    }
}
