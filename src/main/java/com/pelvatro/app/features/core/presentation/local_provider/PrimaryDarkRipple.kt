/*
 * Defines a Material ripple setting in the theme's primaryDarkColor, with the same 0.25 alpha in
 * all four ripple states.
 */
package com.pelvatro.app.features.core.presentation.local_provider

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple.RippleAlpha
import com.pelvatro.app.ui.theme.primaryDarkColor

@OptIn(ExperimentalMaterialApi::class)
val PrimaryDarkRipple = RippleConfiguration(primaryDarkColor, RippleAlpha(.25f, .25f, .25f, .25f))
