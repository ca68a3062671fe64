/*
 * Builds a Compose shape from a straight top edge and one cubic curve back to the left side,
 * closed up to the origin.
 */
package com.pelvatro.app.features.feature_intro.presentation.components

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path

val halfOvalShape = GenericShape { size, _ ->
    val width = size.width
    val height = size.height
    moveTo(0f, 0f)
    lineTo(width, 0f)
    // The first control point lies past the right edge: a width of 100 gives x 160.
    cubicToPoint(
        point1 = Offset(width * 0.6f + width, height * 0.8f),
        point2 = Offset(width * 0.3f, height),
        point3 = Offset(0f, height * 0.85f)
    )
    close()
}

fun Path.cubicToPoint(point1: Offset, point2: Offset, point3: Offset) {
    cubicTo(
        point1.x, point1.y,
        point2.x, point2.y,
        point3.x, point3.y
    )
}
