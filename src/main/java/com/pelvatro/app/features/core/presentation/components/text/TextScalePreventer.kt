package com.pelvatro.app.features.core.presentation.components.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp

/** Sp value that cancels out the system font scale, so the text keeps its size. */
@Composable
fun scaledSp(
    size: Int,
) = (size / LocalDensity.current.fontScale).sp
