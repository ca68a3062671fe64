package com.pelvatro.app.features.core.presentation.local_provider

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object GrayRipple : RippleTheme {
    @Composable
    override fun defaultColor() = Color.Gray

    /**
     * One 25% alpha for all four interaction states keeps the gray ripple uniform.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(.25f, .25f, .25f, .25f)

}
