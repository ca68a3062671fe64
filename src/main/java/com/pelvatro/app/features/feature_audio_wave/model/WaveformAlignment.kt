package com.pelvatro.app.features.feature_audio_wave.model

/**
 * Where a bar shorter than the waveform sits in its height.
 */
enum class WaveformAlignment {
    /** Centred, so the bars grow up and down from the middle line. */
    Center
}
