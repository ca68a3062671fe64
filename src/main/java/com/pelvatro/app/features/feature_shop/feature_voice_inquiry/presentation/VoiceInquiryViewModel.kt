/*
 * Runs the voice recorder and player behind one screen. The UI sends RecordEvent values to
 * onEvent. Each branch first sets the RecorderState flow and then launches recorder or player
 * use-case calls in viewModelScope. One-time messages (toasts, timer ticks, end of playback,
 * disabling the voice button) go out through a channel exposed as a flow, and recorder and player
 * errors are merged into toasts. The player reads the recorder's filePathWithName, so playback
 * depends on that file having been written before preparePlayer's delayed prepare runs.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelvatro.app.features.core.domain.util.UseCaseEvent
import com.pelvatro.app.features.core.presentation.utils.logger
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.usecase.VoiceInquiryUseCases
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.util.RecordEvent
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.util.RecorderState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class VoiceInquiryViewModel @Inject constructor(
    private val useCases: VoiceInquiryUseCases,
) : ViewModel() {

    /**
     * Every onEvent branch assigns this synchronously before its launched work, so collectors see
     * the new state even if that work later fails.
     */
    private val _recorderStateflow = MutableStateFlow<RecorderState>(RecorderState.Normal)
    val recorderStateFlow: StateFlow<RecorderState> = _recorderStateflow.asStateFlow()

    /**
     * Created with no capacity, so each send suspends until the UI collects it, and receiveAsFlow
     * hands each event to only one collector.
     */
    private val _uiEvent = Channel<UiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    init {
        // distinctUntilChanged drops an error equal to the one just before it from either source,
        // so a repeated error gives one toast; non-Error events pass through but do nothing.
        merge(
            useCases.recorder.recorderErrorFlow,
            useCases.player.playerErrorFlow,
        ).distinctUntilChanged().onEach { errorEvent ->
            if (errorEvent is UseCaseEvent.Error) {
                _uiEvent.send(UiEvent.ShowToast(errorEvent.message))
                errorEvent.throwable?.let { logger(it.message) }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Lets the UI check whether a previously recorded file exists before it offers UseOldVoice.
     */
    suspend fun oldVoiceIsAvailable(): Boolean {
        return useCases.player.oldVoiceFileIsAvailable()
    }

    fun onEvent(event: RecordEvent) {
        when (event) {
            RecordEvent.StartRecording -> {
                _recorderStateflow.value = RecorderState.Recording
                startRecording()
            }

            is RecordEvent.DoneRecording -> {
                _recorderStateflow.value = RecorderState.DoneRecord
                // Sent from its own coroutine because send suspends until collected; it resets the
                // timer text with progress 0.
                viewModelScope.launch {
                    _uiEvent.send(UiEvent.PlayerTimer("...", currentProgress = 0f))
                }
                // stopRecording and preparePlayer each launch separately, so only preparePlayer's
                // 500 ms delay separates the stop from the prepare.
                stopRecording()
                preparePlayer()
            }

            is RecordEvent.UseOldVoice -> {
                _recorderStateflow.value = RecorderState.DoneRecord
                viewModelScope.launch {
                    // Progress starts at 1 here, unlike the 0 used after a fresh recording.
                    _uiEvent.send(UiEvent.PlayerTimer("...", currentProgress = 1f))
                }
                stopPlayer()
                preparePlayer()
            }

            is RecordEvent.IncompleteRecording -> {
                _recorderStateflow.value = RecorderState.Incomplete
                // The fixed toast is sent before the recorder call, so that call waits until the
                // UI takes the toast.
                incompleteRecording()
            }

            RecordEvent.PlayOrResumeRecording -> {
                _recorderStateflow.value = RecorderState.Playing
                startAndResumePlayer()
            }

            RecordEvent.PauseRecording -> {
                _recorderStateflow.value = RecorderState.Pause
                pausePlayer()
            }

            RecordEvent.EndPlayRecording -> {
                _recorderStateflow.value = RecorderState.EndPlay
                stopPlayer()
            }

            RecordEvent.DeleteRecording -> {
                _recorderStateflow.value = RecorderState.Normal
                stopPlayer()
                deleteAudiosFolder()
            }
        }
    }

    private fun startRecording() {
        viewModelScope.launch {
            // The callback repeats the DoneRecording work and also sends DisableVoiceButton. The
            // state only becomes DoneRecord after that send returns.
            useCases.recorder.prepareRecorder {
                stopRecording()
                viewModelScope.launch {
                    _uiEvent.send(UiEvent.DisableVoiceButton)
                    _recorderStateflow.value = RecorderState.DoneRecord
                }
                preparePlayer()
            }

            // Runs in the same coroutine after prepareRecorder returns, so the recorder is
            // prepared before recording starts.
            useCases.recorder.startRecording()
        }
    }

    private fun stopRecording() {
        viewModelScope.launch {
            useCases.recorder.stopRecording()
        }
    }

    private fun stopRecordingWithoutError() {
        viewModelScope.launch {
            useCases.recorder.stopRecording(showError = false)
        }
    }

    private fun incompleteRecording() = viewModelScope.launch {
        _uiEvent.send(UiEvent.ShowToast("برای ضبط نگه دارید…"))
        useCases.recorder.incompleteRecording()
    }

    fun playerIsPlaying() = useCases.player.isPlaying()

    private fun recorderIsRecording() = useCases.recorder.isRecording

    /**
     * Runs on Main and waits 500 ms before preparing. Each tick becomes a PlayerTimer with
     * prepared true, and the callback's second argument is ignored.
     */
    private fun preparePlayer() = viewModelScope.launch(Dispatchers.Main){
        delay(500)
        useCases.player.preparePlayer(
            filePath = useCases.recorder.filePathWithName,
            onTimerTick = { timeOfPosition, _, currentProgress ->
                viewModelScope.launch {
                    _uiEvent.send(
                        UiEvent.PlayerTimer(
                            timerPlayerStr = timeOfPosition,
                            prepared = true,
                            currentProgress = currentProgress,
                        ),
                    )
                }
            },
            onEndPlay = {
                viewModelScope.launch {
                    _uiEvent.send(UiEvent.EndPlayer)
                }
            },
        )
    }

    /**
     * Maps each amplitude value v to (v.toInt() + 1) * 3. For example, 2 gives 9 and 0 gives 3.
     */
    fun getAmplitudeData(): List<Int> =
        useCases.player.getAmplitudeOfMedia().map { (it.toInt() + 1) * 3 }

    /**
     * If the player is not prepared, this waits on the preparePlayer job, including its 500 ms
     * delay on Main, before calling play.
     */
    private fun startAndResumePlayer() = viewModelScope.launch(Dispatchers.IO) {
        if (useCases.player.isPrepared) {
            useCases.player.play()
        } else {
            preparePlayer().join()
            useCases.player.play()
        }
    }

    private fun pausePlayer() {
        viewModelScope.launch {
            useCases.player.pause()
        }
    }

    private fun pausePlayerWithoutError() {
        viewModelScope.launch {
            useCases.player.pause(showError = false)
        }
    }

    private fun stopPlayer() {
        viewModelScope.launch {
            useCases.player.stop()
        }
    }

    private fun deleteAudiosFolder() {
        viewModelScope.launch {
            useCases.recorder.deleteAudiosFolder()
        }
    }

    /**
     * Normal, Recording and Incomplete count as recorder mode; isInPlayerMode covers the other
     * four named states.
     */
    fun isInRecorderMode(recorderState: RecorderState) =
        recorderState == RecorderState.Normal || recorderState == RecorderState.Recording ||
                recorderState == RecorderState.Incomplete

    fun isInPlayerMode(recorderState: RecorderState) =
        recorderState == RecorderState.DoneRecord ||
                recorderState == RecorderState.Playing ||
                recorderState == RecorderState.Pause ||
                recorderState == RecorderState.EndPlay

    fun isRecordingState(recorderState: RecorderState) =
        recorderState == RecorderState.Recording

    /**
     * True for every state except Recording and DoneRecord.
     */
    fun mustResetTimer(recorderState: RecorderState) =
        recorderState != RecorderState.Recording && recorderState != RecorderState.DoneRecord


    /**
     * Both checks run independently, so a playing player and an active recorder can both be
     * released. These calls pass showError = false.
     */
    fun releaseWhenHideBottomSheet(
        recorderState: RecorderState,
    ) {
        if (playerIsPlaying() || isInPlayerMode(recorderState = recorderState)) {
            pausePlayerWithoutError()
        }

        if (recorderIsRecording() || isInRecorderMode(recorderState = recorderState)) {
            stopRecordingWithoutError()
        }

        // Set synchronously, so the state reads Normal before the launched pause and stop have
        // run.
        _recorderStateflow.value = RecorderState.Normal
    }

    /**
     * Carried through the channel. PlayerTimer defaults to prepared false and progress 1 unless
     * the sender overrides them.
     */
    sealed class UiEvent {
        object DisableVoiceButton : UiEvent()
        object EndPlayer : UiEvent()
        data class PlayerTimer(
            val timerPlayerStr: String,
            val prepared: Boolean = false,
            val currentProgress: Float = 1f,
        ) : UiEvent()
        data class ShowToast(val message: String) : UiEvent()
    }
}
