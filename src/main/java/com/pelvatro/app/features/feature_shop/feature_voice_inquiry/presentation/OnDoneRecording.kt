/*
 * Callback that sends RecordEvent.DoneRecording to the view model, then calls PhoneUtils.vibrate
 * with only the context, so that call's defaults apply.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import android.content.Context
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.util.RecordEvent
import Helpers.PhoneUtils

class OnDoneRecording(
    private val viewModel: VoiceInquiryViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(RecordEvent.DoneRecording)
        PhoneUtils.vibrate(context)
    }
}
