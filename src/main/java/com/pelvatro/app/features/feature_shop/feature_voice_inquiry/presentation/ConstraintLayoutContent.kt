package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.AnnotatedString
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.pelvatro.app.features.core.presentation.utils.PermissionResultState
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.util.RecorderState
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.util.SheetState

/**
 * Draws the sheet body into this ConstraintLayout scope. The ConstraintLayout itself reacts to
 * changed helpers, so the body's helpers callback does nothing; dirty goes on as the changed flags.
 */
@Composable
internal fun ConstraintLayoutScope.constraintLayoutContent(
    sheetState: MutableState<SheetState>,
    onHideSheet: () -> Unit,
    dirty: Int,
    viewModel: VoiceInquiryViewModel,
    permissionResultState: MutableState<PermissionResultState>,
    recordState: State<RecorderState>,
    descText: MutableState<AnnotatedString>,
    context: Context
) = ModalVoiceInquiryConstraintContent(
    this, NoOpAction, sheetState, onHideSheet, viewModel,
    permissionResultState, recordState, descText, context
).invoke(currentComposer, dirty)
