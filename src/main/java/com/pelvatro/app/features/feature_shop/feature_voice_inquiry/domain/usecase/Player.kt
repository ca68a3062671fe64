/*
 * Plays a recorded voice clip through an Android MediaPlayer and reports the time left through a
 * countdown timer. preparePlayer must run first: it releases any earlier player, then builds and
 * synchronously prepares a new one and builds the timer. play, pause and stop then drive both the
 * player and the timer. The position saved on pause is shared state that decides where play seeks
 * and how long the next timer runs. Failures are logged and sent as error events on
 * playerErrorFlow.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.usecase

import android.content.Context
import android.media.MediaPlayer
import android.os.CountDownTimer
import com.pelvatro.app.R
import com.pelvatro.app.features.core.domain.util.UseCaseEvent
import com.pelvatro.app.features.core.domain.util.getSize
import com.pelvatro.app.features.core.presentation.utils.logger
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.repository.MediaRepository
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.util.TimerTextUtil
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import linc.com.amplituda.Amplituda
import linc.com.amplituda.AmplitudaResult

class Player(
    private val context: Context,
    private val repository: MediaRepository,
    private val timerTextUtil: TimerTextUtil
) {
    /**
     * Kept after release, so isReleased, not null, tells whether calls on this player are still
     * allowed.
     */
    private var mediaPlayer: MediaPlayer? = null
    var isPrepared = false

    private var countDownTimer: CountDownTimer? = null

    /**
     * Milliseconds into the clip, saved by pause and cleared to 0 by stop; play seeks here, and
     * getMillisInFuture measures the rest of the clip from it.
     */
    private var currentMediaPlayerPosition = 0
    private var onTimerTick: ((String, Long, Progress: Float) -> Unit)? = null
    private var timerTextConfig =
        TimerTextUtil.TimerTextConfig(false, false, TimerTextUtil.RoundType.FLOOR)
    private var isReleased = false

    /**
     * Created with the default rendezvous capacity, so each send suspends the failing call until a
     * collector of playerErrorFlow takes the event; receiveAsFlow hands each event to only one
     * collector.
     */
    private val _errorChannel = Channel<UseCaseEvent>()
    val playerErrorFlow: Flow<UseCaseEvent> = _errorChannel.receiveAsFlow()

    private val voiceFileName = "voice.m4a"

    fun isPlaying(): Boolean {
        return try {
            // isReleased is checked first because querying a released MediaPlayer throws; any
            // exception still yields false.
            !isReleased && mediaPlayer?.isPlaying == true
        } catch (e: Exception) {
            logger(e.stackTraceToString())
            false
        }
    }

    /**
     * With no path given, the repository resolves the default voice file name; any failure gives
     * null.
     */
    private suspend fun getOldVoiceFile(filePath: String? = null) = try {
        repository.getMediaFile(filePath ?: repository.getPathOfMediaFile(voiceFileName))
    } catch (e: Throwable) {
        logger(e.stackTraceToString())
        null
    }

    /**
     * True only for an existing regular file whose size is above zero; a null file or any throw
     * yields false.
     */
    suspend fun oldVoiceFileIsAvailable(filePath: String? = null) = try {
        getOldVoiceFile(filePath)?.let {
            it.isFile && it.getSize() > 0.0
        } ?: false
    } catch (e: Throwable) {
        logger(e.stackTraceToString())
        false
    }

    suspend fun preparePlayer(
        filePath: String?,
        onTimerTick: ((Text: String, Delta: Long, Progress: Float) -> Unit),
        onEndPlay: (() -> Unit)
    ) {
        // Stored so that the timers rebuilt later by reInitTimer report through the same callback.
        this.onTimerTick = onTimerTick
        val path = filePath ?: repository.getPathOfMediaFile(voiceFileName)
        try {
            // Frees the player left from any earlier call before a new one replaces it.
            stopAndReleasePlayer()
            mediaPlayer = MediaPlayer().apply {
                // Assigned inside apply so the field already holds the new instance when the
                // listener below is attached through it.
                this@Player.mediaPlayer = this
                setDataSource(path)
                prepare()
                // Reset only after prepare returns, so a throw from setDataSource or prepare
                // leaves the flag as the earlier release set it.
                isReleased = false
                // On a natural end the player is released, so playing again needs another
                // preparePlayer call.
                setOnCompletionListener {
                    stopAndReleasePlayer()
                    onEndPlay()
                }
                this@Player.mediaPlayer?.setOnPreparedListener {
                    onTimerTick.invoke(
                        timerTextUtil.getTimerText(
                            getMillisInFuture(),
                            timerTextConfig
                        ), getMillisInFuture(), 1f
                    )
                    isPrepared = true
                }
            }
            // Builds the timer for the whole clip length but does not start it; play starts it.
            reInitTimer()
        } catch (e: Exception) {
            isPrepared = false
            logger(e.stackTraceToString())
            // e.cause is passed, not e, so the event carries null when the exception had no cause.
            _errorChannel.send(
                UseCaseEvent.Error(
                    getString(R.string.error_in_audio_prepare_play),
                    e.cause
                )
            )
        }
    }

    /**
     * Fraction of the clip already played, e.g. 2500 of 10000 ms gives 0.25; with no player it
     * reports 1f.
     */
    private fun getProgress(): Float {
        return mediaPlayer?.let {
            it.currentPosition.toFloat() / it.duration.toFloat()
        } ?: 1f
    }

    /**
     * Always reads the default voice file, not a path given to preparePlayer, and returns the list
     * the success callback assigned by the time get returns, or an empty list if the error
     * callback ran.
     */
    fun getAmplitudeOfMedia(): List<Int> {
        val amplituda = Amplituda(context)
        val path = repository.getPathOfMediaFile(voiceFileName)
        var list = emptyList<Int>()
        amplituda.processAudio(path)
            .get({ result: AmplitudaResult<String> ->
                list = result.amplitudesAsList()
                result.amplitudesForSecond(1)
                result.getAudioDuration(AmplitudaResult.DurationUnit.SECONDS)
                result.audioSource
                result.inputAudioType
            }) { e: Exception? ->
                logger(
                    e?.stackTraceToString()
                )
            }
        return list
    }

    private fun reInitTimer() {
        countDownTimer?.cancel()
        // Ticks every 20 ms over the time left in the clip, so after a pause the new timer counts
        // down only the remaining part.
        countDownTimer = object : CountDownTimer(getMillisInFuture(), 20) {
            override fun onTick(millisUntilFinished: Long) {
                onTimerTick?.invoke(
                    timerTextUtil.getTimerText(millisUntilFinished, timerTextConfig),
                    millisUntilFinished,
                    getProgress()
                )
            }

            // Reports the whole clip length as text with progress 1f, so the display shows the
            // full duration once the countdown ends.
            override fun onFinish() {
                onTimerTick?.invoke(
                    timerTextUtil.getTimerText(
                        mediaPlayer?.duration?.toLong() ?: 0,
                        timerTextConfig
                    ), getMillisInFuture(), 1f
                )
            }
        }
    }

    /**
     * Time left from the saved position, e.g. a duration of 10000 and a position of 4000 give
     * 6000; at position 0 the whole duration is used, and with no player the result is 0.
     */
    private fun getMillisInFuture() = if (currentMediaPlayerPosition != 0) {
        abs((mediaPlayer?.duration ?: 0) - currentMediaPlayerPosition).toLong()
    } else {
        (mediaPlayer?.duration ?: 0).toLong()
    }

    suspend fun play() {
        try {
            mediaPlayer?.let { player ->
                player.apply {
                    // A negative saved position is clamped to 0.
                    seekTo(currentMediaPlayerPosition.let { if (it <= 0) 0 else it })
                    start()
                }
                // The timer has to be created on the main thread
                withContext(Dispatchers.Main) {
                    reInitTimer()
                }
                // Started after withContext returns, so it runs on the caller's dispatcher.
                countDownTimer?.start()
            }
        } catch (e: Exception) {
            logger(e.stackTraceToString())
            _errorChannel.send(
                UseCaseEvent.Error(
                    getString(R.string.error_in_audio_play),
                    e.cause
                )
            )
        }
    }

    suspend fun pause(showError: Boolean = true) {
        try {
            mediaPlayer?.let {
                // The position is saved only while playing, so pausing twice keeps the first saved
                // position; the timer is cancelled either way.
                if (it.isPlaying) {
                    it.pause()
                    currentMediaPlayerPosition = it.currentPosition
                }
                countDownTimer?.cancel()
            }
        } catch (e: Exception) {
            logger(e.stackTraceToString())
            // Callers pass false to log the failure without sending an error event.
            if (showError) {
                _errorChannel.send(
                    UseCaseEvent.Error(
                        getString(R.string.error_in_audio_stop),
                        e.cause
                    )
                )
            }
        }
    }

    suspend fun stop() {
        try {
            mediaPlayer?.let {
                // Releases the player, so play needs a fresh preparePlayer call before it can
                // work.
                stopAndReleasePlayer()
                // Cleared so the next prepared clip starts from the beginning and its timer counts
                // the full length.
                currentMediaPlayerPosition = 0
                countDownTimer?.cancel()
            }
        } catch (e: Exception) {
            logger(e.stackTraceToString())
            _errorChannel.send(
                UseCaseEvent.Error(
                    getString(R.string.error_in_audio_stop),
                    e.cause
                )
            )
        }
    }

    private fun stopAndReleasePlayer() {
        mediaPlayer?.let {
            // Acts only while not yet released, stopping first if playing; isReleased then blocks
            // further calls on this instance. The timer reads the player, so it stops too, and the
            // next play prepares a new player.
            if (!isReleased) {
                it.apply {
                    if (isPlaying) stop()
                    reset()
                    release()
                }
                isReleased = true
                isPrepared = false
                countDownTimer?.cancel()
            }
        }
    }

    /**
     * Resource strings are resolved through the repository rather than the Context.
     */
    private fun getString(stringRes: Int): String {
        return repository.getString(stringRes)
    }
}
