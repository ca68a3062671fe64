/*
 * Builds the app typography: one Vazir font family with four weights, seven text styles that
 * differ only in size and weight, and a Typography that maps them to Material roles. Every style
 * sets TextDirection.Content, so direction follows the characters of the text itself and
 * right-to-left script lays out correctly.
 */
package com.pelvatro.app.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.sp

import com.pelvatro.app.R

/**
 * Compose picks the file whose weight matches a style's fontWeight; a weight with no file here,
 * such as Bold, falls back to the nearest declared weight.
 */
val Vazir = FontFamily(
    Font(R.font.vazirmatn_rd_light, weight = FontWeight.Light),
    Font(R.font.vazirmatn_rd_regular, weight = FontWeight.Normal),
    Font(R.font.vazirmatn_rd_medium, weight = FontWeight.Medium),
    Font(R.font.vazirmatn_rd_black, weight = FontWeight.Black)
)

private val style = TextStyle(
    fontSize = 25.sp,
    fontWeight = FontWeight.Black,
    fontFamily = Vazir,
    textDirection = TextDirection.Content
)

private val style1 = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.Black,
    fontFamily = Vazir,
    textDirection = TextDirection.Content
)

private val style2 = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.Black,
    fontFamily = Vazir,
    textDirection = TextDirection.Content
)

private val style3 = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = Vazir,
    textDirection = TextDirection.Content
)

/**
 * At 17sp this is one point larger than the 16sp body styles; it is mapped to the button role.
 */
private val style4 = TextStyle(
    fontSize = 17.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = Vazir,
    textDirection = TextDirection.Content
)

private val style5 = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = Vazir,
    textDirection = TextDirection.Content
)

private val style6 = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Light,
    fontFamily = Vazir,
    textDirection = TextDirection.Content
)

/**
 * Roles not set here, such as h4 to h6 and subtitle1, keep the Typography defaults and so do not
 * use Vazir.
 */
val typography = Typography(
    h1 = style,
    h2 = style1,
    h3 = style2,
    body1 = style3,
    button = style4,
    body2 = style5,
    caption = style6,
)
