/*
 * Composes the voice record button inside a caller's ConstraintLayout, placed below the timer
 * text. On each recomposition, invoke reads the permission, max-reach and recorder states to
 * decide whether the button is enabled and whether its timer resets. Gestures go through this
 * package's callback classes, each sending one RecordEvent to VoiceInquiryViewModel. Timer ticks
 * are written back into timerText. invoke must run within the layout that owns constraintScope.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.pelvatro.app.features.core.presentation.utils.PermissionResultState
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.components.VoiceRecordButton
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.util.RecorderState

class RecordButtonContent(
    private val constraintScope: ConstraintLayoutScope,
    private val recordBtnRef: ConstrainedLayoutReference,
    private val txtTimerRef: ConstrainedLayoutReference,
    private val viewModel: VoiceInquiryViewModel,
    private val timerText: MutableState<String>,
    private val permissionResultState: MutableState<PermissionResultState>,
    private val disableVoiceButtonInMaxReach: MutableState<Boolean>,
    private val recordState: State<RecorderState>,
    private val context: Context,
) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        with(constraintScope) {
            Column(
                modifier = Modifier
                    .constrainAs(this@RecordButtonContent.recordBtnRef) {
                        // Only the top edge is linked, so the column starts directly below the
                        // timer text's bottom edge.
                        top.linkTo(this@RecordButtonContent.txtTimerRef.bottom)
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Enabled only when permission is Granted and the max-reach flag is false; for
                // example, Granted with the flag true gives false.
                val permission =
                    (permissionResultState.value == PermissionResultState.Granted) && !disableVoiceButtonInMaxReach.value
                VoiceRecordButton(
                    modifier = Modifier
                        .padding(top = (LocalConfiguration.current.screenHeightDp * 0.62 * 0.1).dp),
                    onPressAndHoldRecord = {},
                    onTapRecord = OnIncompleteRecording(viewModel),
                    onStartRecording = OnStartRecording(viewModel, context),
                    onStopRecording = OnDoneRecording(viewModel, context),
                    onTimerTick = remember(timerText) { OnTimerTextChanged(timerText) },
                    enabled = permission,
                    mustResetTimer = viewModel.mustResetTimer(recordState.value),
                )
            }
        }
    }
}
