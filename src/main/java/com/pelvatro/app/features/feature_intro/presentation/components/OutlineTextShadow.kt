/*
 * Makes a text Shadow shifted 1 right and 1 down with a 0.5 blur, white unless another color is
 * passed.
 */
package com.pelvatro.app.features.feature_intro.presentation.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow

fun outlineTextShadow(shadowColor: Color = Color.White): Shadow {
    return Shadow(
        color = shadowColor,
        offset = Offset(1f, 1f),
        blurRadius = 0.5f
    )
}
