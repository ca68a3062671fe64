package com.pelvatro.app.features.feature_audio_wave

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

/**
 * Horizontal gradient of colors, width pixels long and mirrored beyond, that slides along x for
 * as long as it is in composition: two widths per cycle of animation, so each cycle ends where it
 * began.
 */
@Composable
fun Brush.Companion.infiniteLinearGradient(
    colors: List<Color>,
    animation: DurationBasedAnimationSpec<Float>,
    width: Float
): Brush {
    val offset by rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = 2 * width,
        animationSpec = infiniteRepeatable(animation)
    )
    return linearGradient(
        colors = colors,
        start = Offset(offset, 0f),
        end = Offset(offset + width, 0f),
        tileMode = TileMode.Mirror
    )
}
