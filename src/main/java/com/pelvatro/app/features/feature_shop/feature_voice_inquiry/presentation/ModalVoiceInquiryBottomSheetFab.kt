/*
 * Composable content for an animated visibility block that draws a rounded floating action button
 * inside an existing ConstraintLayout scope. The button is laid out through fabRef using
 * ModalVoiceInquiryBottomSheetConstraints. Its click handler is a
 * ModalVoiceInquiryBottomSheetExpandSheet built from onShowSheet and sheetState. Its content is a
 * ModalVoiceInquiryBottomSheetRow that reads showExtendedFab.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.util.SheetState
import com.pelvatro.app.ui.theme.shinyBlue
import kotlinx.coroutines.flow.Flow

class ModalVoiceInquiryBottomSheetFab(
    private val constraintScope: ConstraintLayoutScope,
    private val fabStateFlow: Flow<Boolean>?,
    private val  withZeroPaddingBottom: Boolean,
    private val fabRef: ConstrainedLayoutReference,
    private val sheetState: MutableState<SheetState>,
    private val onShowSheet: () -> Unit,
    private val dirty: Int,
    private val showExtendedFab: MutableState<Boolean>,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        FloatingActionButton(
            modifier = constraintScope
                .run {
                    Modifier
                        .padding(20.dp)
                        .padding(
                            bottom = when {
                                fabStateFlow == null -> if (withZeroPaddingBottom) {
                                    0.dp
                                } else
                                    65.dp

                                else -> 0.dp
                            }
                        )
                        .constrainAs(fabRef, ModalVoiceInquiryBottomSheetConstraints)
                },
            onClick = remember(sheetState, onShowSheet) {
                ModalVoiceInquiryBottomSheetExpandSheet(
                    onShowSheet,
                    sheetState
                )
            },
            shape = RoundedCornerShape(
                14.dp
            ),
            backgroundColor = shinyBlue,
            contentColor = Color.White,
            elevation = FloatingActionButtonDefaults.elevation(8.dp),
            content = { ModalVoiceInquiryBottomSheetRow(showExtendedFab)() },
        )
    }
}
