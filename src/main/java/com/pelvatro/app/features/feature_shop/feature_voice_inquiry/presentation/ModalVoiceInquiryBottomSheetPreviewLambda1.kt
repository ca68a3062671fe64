/*
 * Defines a shared callback object whose invoke does nothing at all.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

internal object ModalVoiceInquiryBottomSheetPreviewLambda1 : (() -> Unit) {
    override fun invoke() {
    }

}
