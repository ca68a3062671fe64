/*
 * Draws a horizontally centered row of dots in which the selected dot springs out to a wider,
 * fully opaque pill and the others stay narrow and faded. Indicators marks each dot as selected or
 * not, and SingleIndicator animates its own width from that flag.
 */
package com.pelvatro.app.features.core.presentation.components

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.pelvatro.app.ui.theme.introButtonColor

@Composable
fun ColumnScope.Indicators(
    size: Int, // indicators count
    index: Int, // selected index
    spacedBy: Dp = 8.dp,
    color: Color = introButtonColor
) {
    // Modifier.align is reachable only because Indicators extends ColumnScope, so it must be
    // called inside a Column.
    Row(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        horizontalArrangement = Arrangement.spacedBy(spacedBy),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With index outside 0 until size, no dot is selected, and a size of 0 gives an empty row.
        repeat(size) {
            SingleIndicator(isSelected = it == index, color = color)
        }
    }
}

@Composable
fun SingleIndicator(
    isSelected: Boolean,
    selectedWidth: Dp = 20.dp,
    normalWidth: Dp = 10.dp,
    color: Color
) {
    // Flipping isSelected animates the width between 10dp and 20dp, and the bouncy spring can
    // briefly overshoot.
    val width by animateDpAsState(
        targetValue = if (isSelected) selectedWidth else normalWidth,
        animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy)
    )

    // Because the height matches normalWidth, CircleShape makes plain dots circles and the
    // selected one a pill.
    Box(
        modifier = Modifier
            .height(10.dp)
            .width(width)
            .clip(CircleShape)
            .alpha(
                if (isSelected) 1f else 0.4f
            )
            .background(color = color)
    )
}
