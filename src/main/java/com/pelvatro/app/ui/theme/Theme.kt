/*
 * Wraps content in MaterialTheme with the light palette, the Vazir typography and Shapes, so
 * descendants read colours, text styles and shapes through MaterialTheme.
 */
package com.pelvatro.app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

private val DarkColorPalette = darkColors(
    primary = Purple200,
    primaryVariant = Purple700,
    secondary = Teal200
)

/**
 * Secondary repeats primary, so secondary-coloured components look the same as primary ones.
 */
private val LightColorPalette = lightColors(
    primary = primaryColor,
    primaryVariant = primaryDarkColor,
    secondary = primaryColor
)

/**
 * Theme values reach only composables called from content, so screens must be placed inside this
 * call.
 */
@Composable
fun PelvatroTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The light palette is always used, regardless of darkTheme
    MaterialTheme(
        colors = LightColorPalette,
        typography = typography,
        shapes = Shapes,
        content = content
    )
}
