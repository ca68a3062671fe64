/*
 * Records microphone audio into a single m4a file whose path comes from the repository, and
 * reports failures as error events on a channel exposed as a flow instead of throwing them. The
 * expected order is prepareRecorder, then startRecording, then stopRecording. Preparing discards
 * any earlier recorder and any leftover file. Stopping always releases the recorder, so each new
 * recording needs a fresh prepare.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.usecase

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import com.pelvatro.app.R
import com.pelvatro.app.features.core.domain.util.UseCaseEvent
import com.pelvatro.app.features.core.presentation.utils.logger
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.repository.MediaRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class Recorder(
    private val context: Context,
    val repository: MediaRepository
) {
    private var mediaRecorder: MediaRecorder? = null
    /**
     * The channel has the default rendezvous capacity, so each send suspends the calling method
     * until a collector of recorderErrorFlow receives the event.
     */
    private val _errorChannel = Channel<UseCaseEvent>()
    val recorderErrorFlow: Flow<UseCaseEvent> = _errorChannel.receiveAsFlow()
    /**
     * Becomes true after a successful start and is cleared by prepare and stop; stopRecording
     * calls stop and reset only when it is true.
     */
    var isRecording = false
        private set
    private val voiceFileName = "voice.m4a"
    /**
     * Stays null until prepareRecorder stores the repository path for voice.m4a.
     */
    var filePathWithName: String? = null
        private set
    private var needReInit = true

    suspend fun prepareRecorder(onMaxDurationReached: () -> Unit) {
        try {
            // Release any recorder left from an earlier prepare so the new one is configured.
            mediaRecorder?.release()
            isRecording = false
            needReInit = true
            // The Context constructor exists only from API 31 (S), so older devices use the
            // no-argument constructor.
            mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(context)
            } else {
                MediaRecorder()
            }
            repository.makeAudiosFolder()
            filePathWithName = repository.getPathOfMediaFile(voiceFileName)
            // Remove a leftover recording from a previous session
            filePathWithName?.also {
                val file = repository.getMediaFile(it)
                if (file?.exists() == true)
                    repository.deleteFileOrFolder(it)
            }
            // Configuration runs once per new recorder: this clears the flag, and it is set again
            // before each new recorder is created and by stopRecording.
            if (needReInit) {
                // MediaRecorder needs this order: the audio source before the output format, and
                // the format before the output file, encoder and encoding settings, with prepare
                // last.
                mediaRecorder!!.also {
                    needReInit = false
                    it.setAudioSource(MediaRecorder.AudioSource.MIC)
                    it.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    it.setOutputFile(filePathWithName)
                    // Five minutes becomes 300,000 ms; when that limit is reached, the recorder
                    // reports it through the info listener below.
                    it.setMaxDuration(TimeUnit.MINUTES.toMillis(5).toInt())
                    it.setAudioEncoder(MediaRecorder.AudioEncoder.HE_AAC)
                    it.setAudioEncodingBitRate(705600)
                    it.setAudioSamplingRate(44100)
                    // Only the max-duration code triggers the callback, and the listener itself
                    // does not stop or release the recorder.
                    it.setOnInfoListener { mediaRecorder, what, _ ->
                        if (mediaRecorder != null && what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                            onMaxDurationReached.invoke()
                        }
                    }
                    it.prepare()
                }
            }

        } catch (e: Exception) {
            logger(e.stackTraceToString())
            // The event carries e.cause rather than the exception itself, so its cause may be
            // null.
            _errorChannel.send(UseCaseEvent.Error(getString(R.string.error_in_audio_prepare_record), e.cause))
        }
    }

    suspend fun startRecording() {
        delay(100)
        try {
            mediaRecorder?.start()
            isRecording = true
        } catch (e: Exception) {
            logger(e.stackTraceToString())
            _errorChannel.send(UseCaseEvent.Error(getString(R.string.error_in_audio_record_start), e.cause))
        }
    }

    suspend fun stopRecording(showError: Boolean = true) {
        // Set before anything can fail, so the next prepare configures its new recorder even if
        // stopping throws.
        needReInit = true
        delay(500)
        try {
            mediaRecorder?.also {
                // The finally block releases the recorder and clears isRecording even when stop
                // throws; that exception then reaches the outer catch and is reported only when
                // showError is true.
                try {
                    // A recorder that was prepared but never started is only released.
                    if (isRecording) {
                        it.stop()
                        it.reset()
                    }
                } finally {
                    it.release()
                    isRecording = false
                }
            }
        } catch (e: Exception) {
            logger(e.stackTraceToString())
            if (showError)
                _errorChannel.send(UseCaseEvent.Error(getString(R.string.error_in_audio_record_stop), e.cause))
        }
    }

    /**
     * Stops the recording and removes the audio folder; deleteAudiosFolder swallows its own
     * errors, and the catch retries the stop if anything escapes.
     */
    suspend fun incompleteRecording() {
        try {
            stopRecording()
            deleteAudiosFolder()
        } catch (e: Exception) {
            try {
                stopRecording()
            } catch (e: Exception) {
                logger(e.stackTraceToString())
            }
        }
    }

    /**
     * Failures here are only logged and never sent to the error channel.
     */
    suspend fun deleteAudiosFolder() {
        try {
            repository.deleteAudiosFolder()
        } catch (e: Exception) {
            logger(e.stackTraceToString())
        }
    }

    private fun getString(stringRes: Int): String {
        return repository.getString(stringRes)
    }
}
