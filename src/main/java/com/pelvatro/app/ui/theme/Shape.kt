/*
 * Corner shapes: the Material shape set given to MaterialTheme and an outline for bottom sheets.
 */
package com.pelvatro.app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(0.dp)
)

/**
 * Only the top corners are rounded; the bottom corners keep their zero default.
 */
val bottomSheetShape = RoundedCornerShape(
    topStart = 20.dp,
    topEnd = 20.dp
)
