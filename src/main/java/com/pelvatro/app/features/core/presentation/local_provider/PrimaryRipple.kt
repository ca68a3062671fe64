package com.pelvatro.app.features.core.presentation.local_provider

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import com.pelvatro.app.ui.theme.primaryColor

/**
 * Ripple tinted with the theme's primary color, at quarter alpha for every state.
 */
object PrimaryRipple : RippleTheme {
    @Composable
    override fun defaultColor() = primaryColor

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(.25f, .25f, .25f, .25f)

}
