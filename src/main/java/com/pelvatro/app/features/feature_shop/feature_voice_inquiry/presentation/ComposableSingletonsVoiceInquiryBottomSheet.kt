/*
 * Defines reusable composable lambdas: a title with an AnimatedVisibilityScope receiver so it can
 * be passed as AnimatedVisibility content, a close icon with no receiver, and two RowScope button
 * bodies that pair a label with an icon. Being top-level vals, they keep one lambda instance
 * across compositions and read strings and theme values only when invoked.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelvatro.app.R
import com.pelvatro.app.ui.theme.primaryColor
import com.pelvatro.app.ui.theme.typography

internal val voiceInquiryTitleContent: @Composable (AnimatedVisibilityScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.voice_inquiry_title),
        style = typography.button.copy(fontSize = 16.sp),
        textAlign = TextAlign.Center,
        color = Color.White
    )
}

/**
 * Tinted gray, with a fixed literal content description, whereas the other lambdas here resolve
 * their text through stringResource.
 */
internal val closeIconContent: @Composable (() -> Unit) = {
    Icon(
        imageVector = Icons.Default.Close, contentDescription = "بستن", tint = Color.Gray
    )
}

/**
 * The label and the icon share primaryColor and the same string, which also serves as the icon's
 * content description. A 5dp spacer separates them, and the icon is fixed at 30dp.
 */
internal val recordAgainButtonContent: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.record_again),
        style = typography.button,
        color = primaryColor
    )
    Spacer(modifier = Modifier.width(5.dp))
    Icon(
        painter = painterResource(id = R.drawable.ic_voice_recorder_24),
        contentDescription = stringResource(R.string.record_again),
        tint = primaryColor,
        modifier = Modifier.size(30.dp)
    )
}

/**
 * Both the text and the icon are white, with a 10dp gap between them; the icon has no size
 * modifier, so Icon's default sizing applies.
 */
internal val sendButtonContent: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.send),
        style = typography.button,
        color = Color.White
    )
    Spacer(modifier = Modifier.width(10.dp))
    Icon(
        painter = painterResource(id = R.drawable.ic_send_ios),
        contentDescription = stringResource(id = R.string.send),
        tint = Color.White
    )
}
