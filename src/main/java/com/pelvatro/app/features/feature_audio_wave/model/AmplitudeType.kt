package com.pelvatro.app.features.feature_audio_wave.model

/**
 * How the amplitudes that fall on one bar are merged into its height.
 */
enum class AmplitudeType {
    /** The loudest amplitude of the bar. */
    Max
}
