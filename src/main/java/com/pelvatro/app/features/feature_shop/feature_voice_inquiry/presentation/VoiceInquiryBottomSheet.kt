/*
 * Shows a voice inquiry control that is either a collapsed floating button or an expanded bottom
 * sheet, plus a panel for a finished recording. ModalVoiceInquiryBottomSheet keeps the sheet state
 * in one holder and passes that holder to both the button and the sheet content, so either of them
 * can switch it. A LaunchedEffect keyed on that state asks the view model to release on collapse
 * and to reuse an earlier recording on expand. On each composition the microphone permission
 * status is mapped to a result state and description text, which the sheet content receives.
 * DoneRecord holds no state: it draws playback controls from its parameters and reports taps
 * through callbacks.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import android.Manifest
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.shouldShowRationale
import com.pelvatro.app.R
import com.pelvatro.app.features.core.presentation.components.button.buttonZeroElevation
import com.pelvatro.app.features.core.presentation.local_provider.PrimaryRipple
import com.pelvatro.app.features.core.presentation.utils.PermissionResultState
import com.pelvatro.app.features.core.presentation.utils.isPermanentlyDenied
import com.pelvatro.app.features.feature_audio_wave.AudioWaveform
import com.pelvatro.app.features.feature_audio_wave.infiniteLinearGradient
import com.pelvatro.app.features.feature_audio_wave.model.AmplitudeType
import com.pelvatro.app.features.feature_audio_wave.model.WaveformAlignment
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.util.RecordEvent
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.util.RecorderState
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.util.SheetState
import com.pelvatro.app.ui.theme.darkTransparent
import com.pelvatro.app.ui.theme.primaryColor
import com.pelvatro.app.ui.theme.typography
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Hosts the button and the sheet in one ConstraintLayout and switches between them with
 * sheetState. The caller's onShowSheet and onHideSheet are passed on rather than called here,
 * except by the back handler. fabStateFlow is optional; when it is null the extended-button flag
 * stays false.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ModalVoiceInquiryBottomSheet(
    viewModel: VoiceInquiryViewModel = hiltViewModel(),
    fabStateFlow: Flow<Boolean>? = null,
    withZeroPaddingBottom:Boolean = false,
    onShowSheet: () -> Unit,
    onHideSheet: () -> Unit,
) {
    // Kept as a holder as well as a delegated var so the same MutableState object can be handed to
    // the child composables, which write COLLAPSED or EXPANDED into it.
    val sheetStateHolder = remember { mutableStateOf(SheetState.COLLAPSED) }
    var sheetState: SheetState by sheetStateHolder
    // Remembered per view model instance so recomposition keeps collecting the same flow object
    // instead of fetching it again.
    val recorderStateFlow = remember(viewModel){ viewModel.recorderStateFlow }
    // RecorderState.Normal is the value read until the flow delivers one, including by the
    // COLLAPSED effect on first composition.
    val recordState = recorderStateFlow.collectAsState(RecorderState.Normal)
    val showExtendedFab = remember {
        mutableStateOf(false)
    }

    // The constant key runs this effect once, so only the fabStateFlow passed at first composition
    // is collected.
    LaunchedEffect(key1 = true) {
        // distinctUntilChanged skips repeated equal values, and collectLatest cancels handling of
        // an older value when a newer one arrives.
        fabStateFlow?.distinctUntilChanged()
            ?.collectLatest { state ->
                showExtendedFab.value = state
            }
    }

    // Restarts whenever sheetState changes and also runs on first composition, when the state is
    // COLLAPSED.
    LaunchedEffect(sheetState) {
        when(sheetState){
            // Reads recordState at the moment the sheet collapses, so the view model sees the
            // recorder state reached just before hiding.
            SheetState.COLLAPSED -> viewModel.releaseWhenHideBottomSheet(recordState.value)
            /** when current state is expanded and audio exists show old record*/
            SheetState.EXPANDED -> {
                // UseOldVoice is sent only when the view model reports a stored recording;
                // otherwise the sheet opens in whatever recorder state it already has.
                if (viewModel.oldVoiceIsAvailable()) {
                    viewModel.onEvent(RecordEvent.UseOldVoice)
                }
            }
            else -> { }
        }
    }

    // Back presses are intercepted only while the sheet is expanded. When it is collapsed they go
    // to the next handler.
    BackHandler(sheetState == SheetState.EXPANDED) {
        onHideSheet()
        // Setting COLLAPSED after notifying the caller also restarts the LaunchedEffect above,
        // which triggers the release call.
        sheetState = SheetState.COLLAPSED
    }

    // RECORD_AUDIO is the only permission requested, so the loop below handles exactly one entry.
    val permissionState = rememberMultiplePermissionsState(permissions = listOf(Manifest.permission.RECORD_AUDIO))
    val noPermissionToAccess = stringResource(R.string.audio_record_permission_needed)
    val permanentlyDenied = stringResource(R.string.audio_record_permission_permanently_denied)
    val descDefaultText = stringResource(R.string.voice_inquiry_desc)
    // Starts as NeedToAccess and is overwritten by the loop below on each composition whenever a
    // branch matches.
    val permissionResultState = remember {
        mutableStateOf<PermissionResultState>(PermissionResultState.NeedToAccess(noPermissionToAccess))
    }
    // Holds the text shown in the sheet, which is plain for the granted and rationale cases and
    // styled for the permanently denied case.
    val descText = remember {
        mutableStateOf(AnnotatedString(descDefaultText))
    }
    // Captured here and passed down so the sheet content can use the Android context without
    // reading the composition local itself.
    val context = LocalContext.current


    // This runs in the composable body, so the mapping is redone on every recomposition and
    // follows the latest permission status.
    permissionState.permissions.forEach { perm ->
        if (perm.permission == Manifest.permission.RECORD_AUDIO) {
            // Branch order matters: granted is checked first, then rationale, then permanent
            // denial. If none matches, the previous values are left unchanged.
            when {
                perm.status.isGranted -> {
                    permissionResultState.value = PermissionResultState.Granted
                    descText.value = AnnotatedString(descDefaultText)
                }
                perm.status.shouldShowRationale -> {
                    permissionResultState.value = PermissionResultState.NeedToAccess(noPermissionToAccess)
                    descText.value = AnnotatedString(noPermissionToAccess)
                }
                perm.status.isPermanentlyDenied() -> {
                    permissionResultState.value = PermissionResultState.Denied(permanentlyDenied)
                    // Builds styled text instead of a plain string so that part of the message can
                    // carry an annotation and a distinct style.
                    descText.value =buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = Color.Gray,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.W400
                            )
                        ) {
                            // The gray 15sp span style applies to this lead-in text and to the
                            // nested linked span.
                            append("شما قبلا مجوز دسترسی به میکروفون را لغو کرده اید.\n" +
                                    "فعالسازی از طریق ")
                            // Tags the span that follows with "app-settings", so code rendering
                            // descText can find its range by that tag. The range ends at the pop
                            // below.
                            pushStringAnnotation("app-settings","تنظیمات گوشی")
                            // The nested style overrides colour and weight and adds an underline
                            // only for the annotated span.
                            withStyle(
                                style = SpanStyle(
                                    color = primaryColor,
                                    fontWeight = FontWeight.Black,
                                    textDecoration = TextDecoration.Underline
                                )
                            ) {
                                append("تنظیمات گوشی")
                            }
                            // Closes the annotation opened by pushStringAnnotation, so the
                            // annotation covers exactly the text appended in between.
                            pop()
                        }
                    }
                }
            }
        }
    }

    // wrapContentSize lets the layout take the size of whichever child is visible.
    ConstraintLayout(
        modifier = Modifier.wrapContentSize()
    ) {
        // Reference passed to the button composable for its constraints.
        val fab = createRef()


        // The button fades in after a 500 ms delay over tween's default 300 ms, so it is fully
        // visible about 800 ms after collapsing. Its exit is instant, so it disappears as soon as
        // the sheet starts to open.
        AnimatedVisibility(
            visible = sheetState == SheetState.COLLAPSED,
            modifier = Modifier,
            enter = fadeIn(animationSpec = tween(delayMillis = 500)),
            exit = fadeOut(animationSpec = tween(0)),
        ) {
            // The button receives the shared sheet holder and onShowSheet. The call returns a
            // function, which is then invoked with this AnimatedVisibilityScope.
            ModalVoiceInquiryBottomSheetFab(
                this@ConstraintLayout,
                fabStateFlow,
                withZeroPaddingBottom,
                fab,
                sheetStateHolder,
                onShowSheet,
                0,
                showExtendedFab
            )(this)

        }

        // The scrim waits 400 ms and then fades over 300 ms. On expand it is fully dark at 700 ms,
        // after the 300 ms slide-in has already finished. The same timing applies when it returns
        // to transparent.
        val scrimColor = animateColorAsState(
            targetValue =
            if (sheetState == SheetState.EXPANDED) darkTransparent else Color.Transparent,
            animationSpec = tween(durationMillis = 300,delayMillis = 400, easing = LinearEasing)
        )

        // Offsets equal to the content height make the sheet enter from one full height below its
        // place and leave the same way. Both directions take 300 ms.
        AnimatedVisibility(
            visible = sheetState == SheetState.EXPANDED,
            enter = slideInVertically(animationSpec = tween(durationMillis = 300), initialOffsetY = { height -> height }),
            exit = slideOutVertically(animationSpec = tween(durationMillis = 300), targetOffsetY = { height -> height }),
        ) {

            // The content gets the animated scrim state, the permission and description states and
            // the shared sheet holder, and is invoked with this AnimatedVisibilityScope in the
            // same way as the button.
            ModalVoiceInquiryBottomSheetContent(
                scrimColor,
                permissionState,
                sheetStateHolder,
                onHideSheet,
                0,
                viewModel,
                permissionResultState,
                recordState,
                descText,
                context
            )(this)
        }

    }


}

/**
 * Preview relying on the default hiltViewModel argument and no-op sheet callbacks.
 */
@Preview(showBackground = true)
@Composable
fun ModalVoiceInquiryBottomSheetPreview() {
    ModalVoiceInquiryBottomSheet(
        onShowSheet = {},
        onHideSheet = {}
    )
}

/**
 * Panel for a finished recording. enableActions gates play/pause and send, while delete always
 * stays clickable. currentProgress defaults to 1f, which shows the waveform as fully played.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DoneRecord(
    modifier: Modifier = Modifier,
    isPlaying:Boolean = false,
    enableActions:Boolean = false,
    playerTimerText: String = "...",
    amplitudeData: List<Int> = listOf(),
    currentProgress:Float = 1f,
    onPlayClick: () -> Unit,
    onPauseClick: () -> Unit,
    onSendClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Both the icon and its description follow isPlaying, so the button shows the action a tap
        // will perform.
        val icon = painterResource(if (isPlaying) R.drawable.ic_baseline_pause_24 else R.drawable.ic_baseline_play_arrow_24)
        val iconDesc = if (isPlaying) "مکث" else "پخش"



        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The inner row keeps the waveform or placeholder and the play button side by side and
            // centred.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                /** if audio waves exist else just a line gradient*/
                if (amplitudeData.isNotEmpty()) {
                    // The wave area takes 70% of the available width, the same fraction as the
                    // placeholder bar, so the layout does not shift when data arrives.
                    Row(
                        modifier = Modifier.fillMaxWidth(fraction = 0.7f),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // onSeek is empty, so dragging on the waveform does not change the
                        // playback position.
                        AudioWaveform(
                            /** Occupy the entire proposed width**/
                            modifier = Modifier.fillMaxWidth(),
                            color = SolidColor(primaryColor.copy(0.1f)),
                            alignment = WaveformAlignment.Center,
                            type = AmplitudeType.Max,
                            /** Width of each individual waveform bar in [Dp][androidx.compose.ui.unit.Dp]*/
                            barWidth = 2.dp,
                            /** Space between each waveform bar in [Dp]**/
                            gap = 4.dp,
                            /** Roundness of each waveform bar in [Dp]**/
                            cornerRadius = 1.5.dp,
                            /** Progress of the audio playback **/
                            progress = currentProgress,
                            /** The raw waveform amplitude data.**/
                            amplitudeData = amplitudeData,
                            /** Listener when user seeks with waveform **/
                            onSeek = {}
                        )
                    }

                } else {
                    // With no amplitude data, a 3 dp bar with an endlessly moving gradient is
                    // shown instead. The gradient cycles every 1500 ms over a 200 px band.
                    Box(
                        Modifier
                            .fillMaxWidth(0.7f)
                            .height(3.dp)
                            .clip(RoundedCornerShape(50.dp))
                            .background(
                                Brush.infiniteLinearGradient(
                                    colors = listOf(
                                        primaryColor,
                                        Color(0x6695B7FF)
                                    ),
                                    animation = tween(1500, easing = LinearEasing),
                                    width = 200f
                                )
                            )
                    )
                }

                // One button toggles playback by calling the pause or play callback depending on
                // isPlaying. It is disabled unless enableActions is true.
                IconButton(
                    onClick = {
                        if(isPlaying) onPauseClick() else onPlayClick()
                    },
                    modifier = Modifier.padding(10.dp),
                    enabled = enableActions
                ) {
                    Icon(
                        painter = icon,
                        contentDescription = iconDesc,
                        modifier = Modifier.size(35.dp),
                        tint = primaryColor.copy(alpha = 0.7f)
                    )
                }
            }

        }
        // Shows playerTimerText as given. Its default "..." appears until a caller passes a value.
        Text(
            text = playerTimerText,
            modifier = Modifier.fillMaxWidth(),
            color = primaryColor.copy(alpha = 0.7f),
            textAlign = TextAlign.Center,
            style = typography.h3
        )

        Spacer(Modifier.height(40.dp))

        // PrimaryRipple replaces the ripple only for the delete button, which is inside this
        // provider; the send button below keeps the default.
        CompositionLocalProvider(LocalRippleConfiguration provides PrimaryRipple) {
            // This button has no enabled argument, so it is always enabled. Its disabled colours
            // match the enabled ones.
            Button(
                onClick = onDeleteClick,
                modifier = Modifier
                    .fillMaxWidth(.6f)
                    .padding(vertical = 10.dp),
                elevation = buttonZeroElevation(),
                shape = RoundedCornerShape(15.dp),
                border = BorderStroke(2.dp, primaryColor),
                colors = ButtonDefaults.buttonColors(

                    backgroundColor = Color.White,
                    contentColor = primaryColor,
                    disabledBackgroundColor = Color.White,
                    disabledContentColor = primaryColor

                ),
                contentPadding = PaddingValues(15.dp)

            ) {
                recordAgainButtonContent()
            }
        }


        // Inside a Column a width-only spacer adds no vertical gap, so the two buttons are
        // separated only by their own vertical padding.
        Spacer(Modifier.width(10.dp))
        // Disabled colours equal the enabled ones, so when enableActions is false this button
        // looks the same but ignores taps.
        Button(
            onClick = onSendClick,
            modifier = Modifier
                .fillMaxWidth(.6f)
                .padding(vertical = 10.dp),

            enabled = enableActions,
            elevation = buttonZeroElevation(),
            shape = RoundedCornerShape(15.dp),
            border = BorderStroke(2.dp, primaryColor),
            colors = ButtonDefaults.buttonColors(

                backgroundColor = primaryColor,
                contentColor = Color.White,
                disabledBackgroundColor = primaryColor,
                disabledContentColor = Color.White

            ),
            contentPadding = PaddingValues(15.dp)

        ) {
            sendButtonContent()

        }
    }

}

/**
 * Previews the panel with no amplitude data, so it shows the animated placeholder bar and the
 * "..." timer.
 */
@Preview(showBackground = true, showSystemUi = true, apiLevel = 32)
@Composable
fun DoneRecordPreview() {

    // A full-size container gives DoneRecord's fillMaxSize a bounded area, so the column centres
    // within the preview screen.
    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        DoneRecord(
            isPlaying = false,
            onPlayClick = {},
            onPauseClick = {},
            onSendClick = {},
            onDeleteClick = {}
        )
    }
}
