package com.pelvatro.app.features.feature_font_step_slider.presentation.util

/**
 * Font size steps in slider order; the slider compares ordinals, so the order matters. The name
 * is what the "font-size" preference stores.
 */
enum class FontStep {
    SMALL, MEDIUM, LARGE
}
