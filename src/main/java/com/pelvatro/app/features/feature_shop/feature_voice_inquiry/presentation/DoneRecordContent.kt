package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

@Suppress("UNCHECKED_CAST")
class DoneRecordContent(
    private val viewModel: VoiceInquiryViewModel,
    private val playerIsPrepared: MutableState<Boolean>,
    private val playerTimerText: MutableState<String>,
    private val currentProgress: MutableState<Float>
) : Function3<@Suppress("UNUSED_VARIABLE") AnimatedVisibilityScope, Composer?, Int,
    Unit> {
    /**
     * The scope, composer and changed arguments go unused; only the view model and the three state
     * holders feed DoneRecord.
     */
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer?,
        changed: Int
    ) {
        DoneRecord(
            playerIsPlaying = viewModel.playerIsPlaying(),
            playerIsPrepared = playerIsPrepared.readPlayerIsPrepared(),
            playerTimerText = playerTimerText.readPlayerTimerText(),
            audioData = viewModel.amplitudeData,
            currentProgress = currentProgress.readCurrentProgress(),
            onPlayAudio = DoneRecordAction1(
                viewModel = viewModel
            ),
            onPauseAudio = DoneRecordAction2(
                viewModel = viewModel
            ),
            onDone = DoneRecordAction3,
            onCancel = DeleteRecordingAction(
                viewModel = viewModel
            ),
        )

    }
}
