/*
 * Bundles the recorder and player so both can be injected together.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.usecase

data class VoiceInquiryUseCases(

    val recorder: Recorder,
    val player: Player,
)
