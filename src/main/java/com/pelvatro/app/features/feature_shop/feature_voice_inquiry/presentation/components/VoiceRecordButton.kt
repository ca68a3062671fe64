/*
 * A composable record button draws two pulsing translucent circles behind a round button that
 * shrinks while pressed, and runs a seconds timer that reports "mm:ss" text through onTimerTick.
 * Touch events reach two pointerInteropFilter modifiers. The first handles debouncing of
 * ACTION_DOWN, and the second drives recording. Shared remembered state ties them together.
 * isPressed drives color, size and pulse speed. timerEnabled keys the timer coroutine.
 * isFirstTapTimeInitialized makes the start logic run once per gesture. On release, the held time
 * in whole seconds picks onTapRecord (under 3) or onStopRecording.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.components

import android.view.MotionEvent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelvatro.app.R
import com.pelvatro.app.features.core.presentation.utils.logger
import com.pelvatro.app.ui.theme.primaryColor
import com.pelvatro.app.ui.theme.smoothGreen
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.delay

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun VoiceRecordButton(
    modifier: Modifier = Modifier,
    onPressAndHoldRecord: (() -> Unit)? = {},
    onTapRecord: (() -> Unit)? = {},
    onStartRecording: (() -> Unit)? = {},
    onStopRecording: (() -> Unit)? = {},
    onTimerTick: (timerText: String) -> Unit,
    enabled: Boolean = false,
    mustResetTimer: Boolean = false
) {
    // Switches pulse targets, durations and repeat mode, the circle colors and the button's target
    // size together.
    var isPressed by remember { mutableStateOf(false) }
    val transition = rememberInfiniteTransition()
    // On a 400dp-wide screen the idle pulse runs 240dp to 260dp and reverses every 1200 ms; while
    // pressed it runs 240dp to 300dp and restarts every 800 ms.
    val pulsatingInnerCircle by transition.animateFloat(
        initialValue = LocalConfiguration.current.screenWidthDp * .6f,
        targetValue = LocalConfiguration.current.screenWidthDp * if (isPressed) .75f else .65f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = if (isPressed) 800 else 1200,
                easing = LinearEasing,
            ),
            repeatMode = if (isPressed) RepeatMode.Restart else RepeatMode.Reverse
        )
    )

    // On the same 400dp screen the idle pulse runs 160dp to 180dp, and while pressed it runs 160dp
    // to 220dp.
    val pulsatingOuterCircle by transition.animateFloat(
        initialValue = LocalConfiguration.current.screenWidthDp * .4f,
        targetValue = LocalConfiguration.current.screenWidthDp * if (isPressed) .55f else .45f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = if (isPressed) 800 else 1200,
                easing = LinearEasing,
            ),
            repeatMode = if (isPressed) RepeatMode.Restart else RepeatMode.Reverse
        )
    )

    Box(
        modifier = modifier
            .fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {
        // Animating the circles
        Canvas(
            modifier = Modifier
                .size(pulsatingInnerCircle.dp)
                .alpha(.05f)
                .align(Alignment.Center)
        ) {
            drawCircle(
                color = if (isPressed) smoothGreen else primaryColor
            )
        }

        Canvas(
            modifier = Modifier
                .size(pulsatingOuterCircle.dp)
                .alpha(.08f)
                .align(Alignment.Center)
        ) {
            drawCircle(
                color = if (isPressed) smoothGreen else primaryColor,

                )
        }

        // Default button size
        val defaultSize = LocalConfiguration.current.screenWidthDp * .33f
        // Pressed button size
        val buttonPressedSize = LocalConfiguration.current.screenWidthDp * .29f
        // animating button size
        val buttonSize by animateDpAsState(
            targetValue = if (isPressed) buttonPressedSize.dp else defaultSize.dp,
            animationSpec = tween(
                durationMillis = 200,
                easing = LinearEasing
            )
        )


        // Holds epoch seconds at gesture start, then is overwritten on release with the held
        // duration in seconds.
        var tappingTime by remember { mutableStateOf(0L) }

        // Epoch millis of the last ACTION_DOWN accepted by the debounce filter; starting at 0 lets
        // the first tap through.
        var lastTapTime by remember { mutableStateOf(0L) }

        // Set on the first DOWN or MOVE of a gesture so the start callbacks and timer reset run
        // once, even though MOVE events repeat; cleared on release.
        var isFirstTapTimeInitialized by remember { mutableStateOf(false) }

        // Elapsed seconds counted by the timer loop.
        var tick by remember { mutableStateOf(0) }

        var timerText by remember { mutableStateOf("00:00") }

        var timerEnabled by remember { mutableStateOf(false) }



        // Keyed on timerEnabled, so each flip relaunches the effect and cancels any running loop
        // at its delay. mustResetTimer is read only at launch; changing it alone does not
        // relaunch. When it is true, the effect reports "00:00" and does no counting.
        LaunchedEffect(key1 = timerEnabled,) {
            if (mustResetTimer) {
                tick = 0
                onTimerTick("00:00")
                return@LaunchedEffect
            }
            if (timerEnabled) {
                // The first tick comes after one second, so the first reported text is "00:01".
                delay(1_000)
                while (true) {
                    tick++
                    val time = tick
                    // For tick 125, minutes = 2 and seconds = 5, giving "02:05". Minutes wrap at
                    // 60, so tick 3600 shows "00:00".
                    val minutes = time / 60 % 60

                    val seconds = time % 60

                    timerText = "${normalizeTime(minutes)}:${normalizeTime(seconds)}"

                    onTimerTick(timerText)

                    // Ends the loop once recording stops, if the relaunch has not already
                    // cancelled it.
                    if (!timerEnabled) {
                        break
                    }
                    delay(1_000)
                }
            }
        }

        // Minimum gap in milliseconds between two accepted ACTION_DOWN events.
        val debounceInterval = 1000L

        Box(
            modifier = Modifier
                .size(buttonSize)
                .align(Alignment.Center)
                .padding(10.dp)
                .drawBehind {
                    drawCircle(
                        color = if (isPressed) smoothGreen else primaryColor,
                    )
                }
                .pointerInteropFilter { motionEvent ->
                    when (motionEvent.action) {
                        MotionEvent.ACTION_DOWN -> {

                            val currentTapTime = System.currentTimeMillis()
                            // abs keeps the gap positive if the system clock moves backwards.
                            val timeSinceLastTap = abs(currentTapTime - lastTapTime)

                            // With the last accepted tap at 10_000 and a new one at 10_800, the
                            // gap is 800, which is at most 1000, so the tap is logged and the
                            // filter returns true.
                            if (timeSinceLastTap <= debounceInterval) {
                                logger("ignored")
                                return@pointerInteropFilter true // Ignore this tap
                            }

                            // Update the last tap time
                            lastTapTime = currentTapTime

                            // An accepted down updates lastTapTime and returns false.
                            return@pointerInteropFilter false
                        }

                        else -> {
                            // Every event other than ACTION_DOWN returns true from this filter.
                            return@pointerInteropFilter true
                        }
                    }
                }
                .pointerInteropFilter { motionEvent ->
                    if (!enabled) {
                        return@pointerInteropFilter true
                    }
                    when (motionEvent.action) {
                        // MOVE is handled like DOWN, so holding and sliding keeps isPressed true.
                        // onPressAndHoldRecord fires on every such event.
                        MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                            isPressed = true

                            onPressAndHoldRecord?.invoke()

                            if (!isFirstTapTimeInitialized) {
                                onStartRecording?.invoke()

                                timerEnabled = true

                                // Zeroes the counter before the relaunched timer effect starts
                                // ticking.
                                tick = 0

                                // Stored in whole seconds, so the later duration can be off by up
                                // to just under one second.
                                tappingTime = TimeUnit.MILLISECONDS.toSeconds(
                                    System.currentTimeMillis()
                                )

                                isFirstTapTimeInitialized = true
                            }
                        }

                        else -> {
                            // Any other action, such as UP or CANCEL, ends the gesture and flips
                            // timerEnabled, which relaunches the timer effect so it stops
                            // counting.
                            isPressed = false
                            timerEnabled = false



                            // If the gesture started at 1000 s, a release at 1002 s gives 2 and
                            // calls onTapRecord, while a release at 1004 s gives 4 and calls
                            // onStopRecording.
                            tappingTime = abs(
                                tappingTime - TimeUnit.MILLISECONDS.toSeconds(
                                    System.currentTimeMillis()
                                )
                            )

                            isFirstTapTimeInitialized = false

                            if (tappingTime < 3) {
                                onTapRecord?.invoke()
                            } else {
                                onStopRecording?.invoke()
                            }
                        }
                    }
                    return@pointerInteropFilter true
                },
            contentAlignment = Alignment.TopStart
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_voice_recorder_24),
                contentDescription = stringResource(id = R.string.start_recording),
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(defaultSize.dp)
                    .padding((defaultSize * .22).dp),
                tint = Color.White
            )
        }
    }
}

/**
 * Left-pads values below 10 with a zero, so 5 becomes "05" and 12 stays "12".
 */
private fun normalizeTime(timeSection: Int): String {
    return if (timeSection < 10) {
        "0$timeSection"
    } else {
        "$timeSection"
    }
}

@Composable
fun VoiceRecordButtonPreview() {
}
