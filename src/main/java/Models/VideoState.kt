/*
 * Pairs a saved video position with its duration and type; toVideoStatePref copies it without the
 * duration.
 */
package Models

import com.google.errorprone.annotations.Keep

/**
 * Saved playback position of a story / medinar video.
 */
@Keep
data class VideoState(
    val id: Int = 0,
    val lastDurationMs: Long = 0L,
    val videoDuration: Long = 0L,
    val type: Type = Type.STORY
) {

    @Keep
    data class VideoStatePref(
        val id: Int = 0,
        val lastDurationMs: Long = 0,
        val type: Type = Type.STORY
    )

    fun toVideoStatePref() = VideoStatePref(id, lastDurationMs, type)

    /**
     * Both type fields default to STORY.
     */
    enum class Type { STORY, MEDINAR }
}
