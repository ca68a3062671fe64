/*
 * Draws gray, centered description text from shared state inside an animated-visibility block.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import com.pelvatro.app.ui.theme.typography

/**
 * The padding and text state are fixed at construction, so one instance always draws the same
 * state holder.
 */
class DescriptionText(
    private val paddingSide: Dp,
    private val descText: MutableState<AnnotatedString>
) {


    /**
     * Centered description text
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Reading descText.value here makes the Text recompose whenever the state changes, and
        // paddingSide is applied to all four sides.
        Text(
            text = descText.value,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(paddingSide),
            color = Color.Gray,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            style = typography.body2
        )
    }

}
