/*
 * Defines a Material ripple setting that draws gray ripples at 0.25 alpha in all four ripple
 * states.
 */
package com.pelvatro.app.features.core.presentation.local_provider

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.ui.graphics.Color

/**
 * The opt-in is needed because RippleConfiguration is experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
val GrayRipple = RippleConfiguration(Color.Gray, RippleAlpha(.25f, .25f, .25f, .25f))
