package com.pelvatro.app.features.core.presentation.local_provider

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import com.pelvatro.app.ui.theme.primaryDarkColor

/**
 * Ripple tinted with the theme's dark primary color, drawn at quarter alpha in every state.
 */
object PrimaryDarkRipple : RippleTheme {
    @Composable
    override fun defaultColor() = primaryDarkColor

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(.25f, .25f, .25f, .25f)

}
