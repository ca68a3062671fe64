package com.pelvatro.app.features.feature_audio_wave

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pelvatro.app.features.feature_audio_wave.model.AmplitudeType
import com.pelvatro.app.features.feature_audio_wave.model.WaveformAlignment
import com.pelvatro.app.ui.theme.primaryColor

/**
 * Bar waveform, 48dp high. As many bars as fit the width are drawn; when amplitudeData has more
 * values, each bar merges its share of them as type says. The tallest bar fills the height. Bars
 * within progress (0 to 1) are drawn in the primary colour, the others with color. A tap reports
 * its position as a fraction of the width to onSeek.
 */
@Composable
fun AudioWaveform(
    modifier: Modifier = Modifier,
    color: Brush,
    alignment: WaveformAlignment,
    type: AmplitudeType,
    barWidth: Dp,
    gap: Dp,
    cornerRadius: Dp,
    progress: Float,
    amplitudeData: List<Int>,
    onSeek: (Float) -> Unit
) {
    Canvas(
        modifier = modifier
            .height(48.dp)
            .pointerInput(onSeek) {
                detectTapGestures { onSeek((it.x / size.width).coerceIn(0f, 1f)) }
            }
    ) {
        if (amplitudeData.isEmpty()) return@Canvas
        val barPx = barWidth.toPx()
        val gapPx = gap.toPx()
        val fit = ((size.width + gapPx) / (barPx + gapPx)).toInt().coerceAtLeast(1)
        val count = minOf(fit, amplitudeData.size)
        // Bar i takes the values from i * n / count up to (i + 1) * n / count.
        val bars = List(count) { i ->
            val part = amplitudeData.subList(
                i * amplitudeData.size / count,
                (i + 1) * amplitudeData.size / count
            )
            when (type) {
                AmplitudeType.Max -> part.max()
            }
        }
        val highest = bars.max().coerceAtLeast(1)
        val played = SolidColor(primaryColor)
        bars.forEachIndexed { i, value ->
            val height = (value.toFloat() / highest * size.height).coerceAtLeast(barPx)
            val top = when (alignment) {
                WaveformAlignment.Center -> (size.height - height) / 2
            }
            drawRoundRect(
                brush = if (i < progress * count) played else color,
                topLeft = Offset(i * (barPx + gapPx), top),
                size = Size(barPx, height),
                cornerRadius = CornerRadius(cornerRadius.toPx())
            )
        }
    }
}
