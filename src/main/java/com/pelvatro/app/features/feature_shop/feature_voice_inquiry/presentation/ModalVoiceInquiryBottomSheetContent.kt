/*
 * Renders a modal bottom sheet as a composable function object. Invoking it with an
 * AnimatedVisibilityScope, which it ignores, draws a full-screen backdrop with a white card pinned
 * to the bottom. This class reads only sheetState and scrimColorExpanded itself. The other state
 * holders and callbacks are handed to constraintLayoutContent, which fills the card. While
 * composed, it also launches the permission request whenever the host lifecycle starts.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.accompanist.permissions.MultiplePermissionsState
import com.pelvatro.app.features.core.presentation.utils.PermissionResultState
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.util.RecorderState
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.util.SheetState
import com.pelvatro.app.ui.theme.bottomSheetShape

internal class ModalVoiceInquiryBottomSheetContent(
    private val scrimColorExpanded: State<Color>,
    private val permissionState: MultiplePermissionsState ,
    private val sheetState: MutableState<SheetState>,
    private val onHideSheet: () -> Unit,
    private val dirty: Int,
    private val viewModel: VoiceInquiryViewModel,
    private val permissionResultState: MutableState<PermissionResultState>,
    private val recordState: State<RecorderState>,
    private val descText: MutableState<AnnotatedString>,
    private val context: Context
): @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        val owner = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner: if the owner changes, the old observer is removed and a
        // new one is added, and leaving composition removes it too. Because addObserver replays
        // events up to the current state, a sheet composed while the owner is already started
        // requests permissions at once. It requests them again after each return from stopped.
        DisposableEffect(key1 = owner, effect = {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) permissionState.launchMultiplePermissionRequest()
            }
            owner.lifecycle.addObserver(observer)
            onDispose { owner.lifecycle.removeObserver(observer) }
        })


        // The scrim colour shows only while sheetState is EXPANDED; every other state leaves the
        // backdrop transparent.
        Box(
            modifier = androidx.compose.ui.Modifier
                .fillMaxSize()
                .background(
                    if (sheetState.value == SheetState.EXPANDED)
                        scrimColorExpanded.value
                    else
                        Color.Transparent
                ),
            contentAlignment = androidx.compose.ui.Alignment.TopStart
        ) {
            val configuration = LocalConfiguration.current
            val screenHeight = configuration.screenHeightDp
            // With a screenHeightDp of 800 the card is 496 dp tall. Because systemBarsPadding
            // follows height, the system bar insets come out of those 496 dp rather than adding to
            // them.
            Card(
                // The sheet takes 62% of the screen height
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth()
                    .height((screenHeight * 0.62).dp)
                    .systemBarsPadding()
                    .align(androidx.compose.ui.Alignment.BottomCenter),
                shape = bottomSheetShape,
                backgroundColor = Color.White,
                border = null,
                elevation = 15.dp
            ) {

                ConstraintLayout(
                    modifier = androidx.compose.ui.Modifier
                        .fillMaxSize()
                        .padding(5.dp),
                ) {
                    // The MutableState holders are passed on as the same objects, so any value
                    // constraintLayoutContent writes to them is visible to their creator.
                    constraintLayoutContent(
                        sheetState,onHideSheet,dirty,viewModel,
                        permissionResultState,recordState,descText,context
                    )
                }
            }
        }
    }
}
