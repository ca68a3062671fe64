/*
 * Renders the finished-recording view by feeding DoneRecord with values from the view model and
 * three shared state holders. Its play, pause and delete buttons are wired to small function
 * objects, each of which forwards to the same view model.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Suppress("UNCHECKED_CAST")
class DoneRecordContent(
    private val viewModel: VoiceInquiryViewModel,
    private val playerIsPrepared: MutableState<Boolean>,
    private val playerTimerText: MutableState<String>,
    private val currentProgress: MutableState<Float>
) : @Composable (AnimatedVisibilityScope) -> Unit {
    /**
     * The scope goes unused; only the view model and the three state holders feed DoneRecord.
     */
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // enableActions is taken from playerIsPrepared, and amplitude data and playing status come
        // straight from the view model; onSendClick receives NoOpAction, while play, pause and
        // delete each get an object wrapping this viewModel.
        DoneRecord(
            isPlaying = viewModel.playerIsPlaying(),
            enableActions = playerIsPrepared.readPlayerIsPrepared(),
            playerTimerText = playerTimerText.readPlayerTimerText(),
            amplitudeData = viewModel.getAmplitudeData(),
            currentProgress = currentProgress.readCurrentProgress(),
            onPlayClick = OnPlayOrResume(
                viewModel = viewModel
            ),
            onPauseClick = OnPauseRecording(
                viewModel = viewModel
            ),
            onSendClick = NoOpAction,
            onDeleteClick = DeleteRecordingAction(
                viewModel = viewModel
            ),
        )

    }
}
