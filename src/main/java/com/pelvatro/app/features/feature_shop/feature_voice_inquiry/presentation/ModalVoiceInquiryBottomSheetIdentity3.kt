/*
 * Hands back its Int argument unchanged; every input maps to itself.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

object ModalVoiceInquiryBottomSheetIdentity3 : (Int) -> Int {
    override fun invoke(t: Int) = t
}
