/*
 * Holds two text-only composable lambdas with a RowScope receiver, which matches a Material
 * Button's content slot. Because they are top-level vals, each is a single instance reused on
 * every composition. The label text is resolved through stringResource only when the lambda runs
 * inside composition.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.pelvatro.app.R
import com.pelvatro.app.ui.theme.typography

internal val cancelButtonContent: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.cancel2),
        style = typography.body2.copy(fontSize = 16.sp),
        textAlign = TextAlign.Center,
        color = Color.Gray
    )
}

/**
 * Uses the same 16sp body2 style and centring as the cancel label; only the string and the white
 * colour differ.
 */
internal val deleteButtonContent: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.delete),
        style = typography.body2.copy(fontSize = 16.sp),
        textAlign = TextAlign.Center,
        color = Color.White
    )
}
