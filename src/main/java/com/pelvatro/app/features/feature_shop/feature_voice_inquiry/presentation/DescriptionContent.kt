/*
 * Composes the tappable description text as AnimatedVisibility content inside a constraint layout.
 * The text comes from the shared descText state, and DescConstraint places it under the title.
 * Taps go to OpenAppSettingsClick, which gets the same descText, sheet state and hide callback, so
 * a tap on the settings link can also collapse and hide the sheet.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import android.content.Context

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.util.SheetState
import com.pelvatro.app.ui.theme.typography

@Suppress("UNCHECKED_CAST")
class DescriptionContent(
    private val constraintLayoutScope: ConstraintLayoutScope,
    private val paddingSide: Dp,
    private val descRef: ConstrainedLayoutReference,
    private val titleRef: ConstrainedLayoutReference,
    private val descText: MutableState<AnnotatedString>,
    private val context: Context,
    private val onHideSheet: () -> Unit,
    private val sheetState: MutableState<SheetState>
) : @Composable (AnimatedVisibilityScope) -> Unit {
    /**
     * The AnimatedVisibilityScope parameter is not read; constrainAs is reached through the
     * constraint layout scope passed to the constructor.
     */
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        ClickableText(
            text = descText.readDescText(), modifier = with(constraintLayoutScope) {
                Modifier
                    .fillMaxWidth(1f)
                    .wrapContentHeight()
                    .padding(paddingSide)
                    .constrainAs(descRef, remember(titleRef, paddingSide) {
                        DescConstraint(
                            titleRef = titleRef,
                            paddingSide = paddingSide
                        )
                    })
            },
            style = typography.body1.copy(textAlign = TextAlign.Center),
            onClick = OpenAppSettingsClick(
                descText = descText, context = context, onHideSheet = onHideSheet,
                sheetState = sheetState
            ),
        )

    }
}
