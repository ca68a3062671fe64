/*
 * Fixed colour constants used by the theme palettes and other composables; each hex literal is
 * ARGB, so its top byte is alpha.
 */
package com.pelvatro.app.ui.theme

import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)
val primaryColor = Color(0xFF009ADA)
val primaryDarkColor = Color(0xFF0031BA)
val introButtonColor = Color(0xFF1B4BBA)
val shinyBlue = Color(0xFF0084EE)
val smoothGreen = Color(0xFF00DACD)
/**
 * An alpha byte of 0x25 is 37 of 255, so this black is about 15% opaque.
 */
val darkTransparent = Color(0x25000000)
val LightRed = Color(0xFFEF394F)
val DarkGray = Color(0xFF737373)
val LightGray = Color(0xFFC8C8C8)
