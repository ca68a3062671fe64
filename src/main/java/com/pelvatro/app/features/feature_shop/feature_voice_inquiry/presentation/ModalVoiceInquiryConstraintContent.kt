@file:Suppress("INVISIBLE_REFERENCE")

package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.pelvatro.app.R
import com.pelvatro.app.features.core.presentation.utils.PermissionResultState
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.util.RecorderState
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.util.SheetState
import com.pelvatro.app.ui.theme.typography

/**
 * La clase `ModalVoiceInquiryConstraintContent` implementa la función `invoke` de `ComponentInteractionEntryPoint`. Este componente construye
 * el contenido del ConstraintLayout de la hoja modal de consulta por voz.
 *
 * @property scope Representa el ámbito del componente de composición constraint.
 * @property helpers Representa una función que se invoca cuando cambian los helpers de constrain.
 * @property sheetState Representa el estado de la hoja modal utilizado para ocultar la interfaz de usuario.
 * @property close Representa una función que permite cerrar la hoja modal.
 * @property viewModel Representa el modelo de vista Voice Inquiry utilizado para gestionar la experiencia de voz.
 * @property permissionResultState Representa el estado del resultado de permiso.
 * @property recordState Representa el estado de grabación utilizado para elegir el contenido mostrado.
 * @property descText Representa el texto de descripción mostrado bajo el título.
 * @property context Representa el contexto utilizado por el contenido de permiso denegado y del grabador.
 */
class ModalVoiceInquiryConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val helpers: () -> Unit,
    private val sheetState: MutableState<SheetState>,
    private val close: () -> Unit,
    private val viewModel: VoiceInquiryViewModel,
    private val permissionResultState: MutableState<PermissionResultState>,
    private val recordState: State<RecorderState>,
    private val descText: MutableState<AnnotatedString>,
    private val context: Context,
) : ComponentInteractionEntryPoint {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke(composer: Composer?, changed: Int) {

        // The hash is read before reset so that the check at the end can compare it with the
        // constraints built during this composition.
        val previousHelpersHashCode = scope.helpersHashCode
        // Reset must run before createRefs and the constrainAs blocks, so that references and
        // constraints from the previous composition are cleared and not mixed with the new ones.
        scope.reset()
        val topMargin = 12.dp
        with(scope) {
            val (bar, closeBtn, title, desc, recording, recorder, player) =
                createRefs()

            Box(
                modifier = Modifier
                    .width((LocalConfiguration.current.screenWidthDp * 0.2).dp)
                    .height(5.dp)
                    .alpha(.6f)
                    .background(
                        Color.LightGray,
                        RoundedCornerShape(10.dp)
                    )
                    .constrainAs(bar) {
                        top.linkTo(parent.top, topMargin)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
            )

            // Keyed on sheetState and close, so the click lambda is rebuilt only when one of them
            // changes.
            val onVisibilityChanged = remember(sheetState, close) {
                CollapseAndHideSheet(close, sheetState)
            }

            IconButton(
                onClick = onVisibilityChanged,
                modifier = Modifier
                    .padding(10.dp)
                    .size(30.dp)
                    .constrainAs(closeBtn) {
                        top.linkTo(parent.top, topMargin)
                        // The close button uses the same top margin as the bar, so the two line up
                        // at the top.
                        end.linkTo(parent.end, topMargin)
                    },
            ) {
                closeIconContent()
            }

            Text(
                text = stringResource(R.string.voice_inquiry_title),
                color = Color.Black,
                style = typography.h2,
                fontSize = 18.sp, textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(title) { top.linkTo(bar.bottom) }
            )
            // Both branches use the same visibility test and the same desc constraint. Only the
            // content differs: the denied branch also gets the sheet, close callback and context.
            if (permissionResultState.value is PermissionResultState.Denied) {
                val boolValue = viewModel.isInRecorderMode(recorderState = recordState.value)
                AnimatedVisibility(
                    visible = boolValue,
                    modifier = Modifier
                        .constrainAs(desc) {
                            top.linkTo(title.bottom, topMargin)
                        },
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    DescriptionContent(
                        scope,
                        topMargin,
                        desc,
                        title,
                        descText,
                        context,
                        close,
                        sheetState
                    )(this)
                }
            } else {
                val boolValue = viewModel.isInRecorderMode(recorderState = recordState.value)
                AnimatedVisibility(
                    visible = boolValue,
                    modifier = Modifier
                        .constrainAs(desc) {
                            top.linkTo(title.bottom, topMargin)
                        },
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    DescriptionText(topMargin, descText).run { Content() }
                }
            }

            // These states are remembered so that values written by the observer and by the child
            // contents survive recomposition.
            val text = remember { mutableStateOf("") }
            val isPlaying = remember { mutableStateOf(false) }
            // "..." stays on screen until the observer writes the first play time.
            val playTime = remember { mutableStateOf("...") }
            val isEnabled = remember { mutableStateOf(false) }
            val audioAmplitude = remember { mutableStateOf(1F) }

            // A constant key starts this effect once, when the content enters composition, and
            // recomposition never restarts it. The observer writes into the remembered states
            // above, which are created before the effect.
            LaunchedEffect(key1 = true, block = {
                collectUiEvents(viewModel, isPlaying, isEnabled, playTime, audioAmplitude)
            })

            val isRecordingState = viewModel.isRecordingState(recordState.value)
            AnimatedVisibility(
                visible = isRecordingState,
                modifier = Modifier
                    .constrainAs(recording) {
                        // The recording block always hangs from desc, whether or not desc is
                        // visible.
                        top.linkTo(desc.bottom)
                    },
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                TimerTextContent(text)(this)

            }

            // This block has no constrainAs of its own. RecordButtonContent gets the scope and
            // the recorder and recording references, so it places itself.
            AnimatedVisibility(
                visible = viewModel.isInRecorderMode(recorderState = recordState.value),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                RecordButtonContent(
                    scope,
                    recorder,
                    recording,
                    viewModel,
                    text,
                    permissionResultState,
                    isPlaying,
                    recordState,
                    context
                )(this)
            }

            AnimatedVisibility(
                visible = viewModel.isInPlayerMode(recorderState = recordState.value),
                modifier = Modifier
                    .constrainAs(player) {
                        // The player is pinned to the bottom of the sheet, while the other items
                        // stack down from the top.
                        bottom.linkTo(parent.bottom)
                    },
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                DoneRecordContent(viewModel, isEnabled, playTime, audioAmplitude)(this)
            }
        }

        // Notifica al layout cuando cambian sus helpers
        if (scope.helpersHashCode != previousHelpersHashCode) {
            // The callback runs only when the constraint helpers changed, not on every
            // recomposition.
            helpers.invoke()
        }
    }
}
