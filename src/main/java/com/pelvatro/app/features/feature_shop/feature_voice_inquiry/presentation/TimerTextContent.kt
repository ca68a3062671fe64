/*
 * Composable content for an animated visibility block that shows the timer string as full-width,
 * centered text in the theme's smoothGreen color and h3 style.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

class TimerTextContent(
    private val timerText: MutableState<String>,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Text(
            timerText.value, modifier = Modifier.fillMaxWidth(),
            color = com.pelvatro.app.ui.theme.smoothGreen, textAlign = TextAlign.Center,
            style = com.pelvatro.app.ui.theme.typography.h3,
        )
    }
}
