/*
 * Saves and restores video playback positions in the app's preferences. Each entry is keyed by
 * type and id and stored as Gson JSON. saveState drops positions not worth keeping and deletes
 * entries that are near the end. loadState returns 0 when nothing is stored or reading fails.
 * cleanOldStoryState scans all preference keys for story entries and removes those whose ids are
 * absent from the current story list. Exceptions are recorded to Crashlytics, not thrown.
 */
package controllers.nonUiController

import Models.Story
import Models.VideoState

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.pelvatro.app.App

import java.util.regex.Pattern

import org.json.JSONObject

class VideoStateController {
    companion object {
        const val THREE_MINUTES_IN_MS: Long = 180000
        const val TEN_SECONDS_IN_MS: Long = 10000
    }

    /**
     * Example: STORY with id 42 gives "STORY--42".
     */
    private fun makePrefKey(type: VideoState.Type, id: Int): String {
        return "${type.name}--$id"
    }

    fun saveState(videoState: VideoState) {
        try {
            // Positions of 10 s or less are ignored. Any entry saved earlier stays untouched.
            if (videoState.lastDurationMs <= TEN_SECONDS_IN_MS) {
                return
            }

            // Stories lasting three minutes or less are never saved.
            if (videoState.type == VideoState.Type.STORY
                && videoState.videoDuration <= THREE_MINUTES_IN_MS
            ) {
                return
            }

            // Close enough to the end: treat as finished and forget the position
            if (videoState.lastDurationMs + (TEN_SECONDS_IN_MS / 2) >= videoState.videoDuration) {
                // Example: with a duration of 600000 and a position of 596000, 596000 + 5000 >=
                // 600000, so the entry is deleted.
                removeState(videoState)
                return
            }

            val key = makePrefKey(videoState.type, videoState.id)
            val value = Gson().toJson(videoState.toVideoStatePref())
            App.getApp().editor.putString(key, value).apply()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun saveStoryState(id: Int, lastDurationInMillis: Long) {
        val videoState = VideoState(id, lastDurationInMillis, type = VideoState.Type.STORY)
        saveState(videoState)
    }

    fun saveMedinarState(id: Int, lastDurationInMillis: Long, videoDuration: Long) {
        val videoState =
            VideoState(id, lastDurationInMillis, videoDuration, VideoState.Type.MEDINAR)
        saveState(videoState)
    }

    private fun loadState(type: VideoState.Type, id: Int): Long {
        var lastDurationMs = 0L
        try {
            val key = makePrefKey(type, id)
            val data = App.getApp().preferences.getString(key, null)
            // Gson returns null for a null string, so a missing key leaves the result at 0.
            val pref = Gson().fromJson(data, VideoState.VideoStatePref::class.java)
            if (pref != null) {
                lastDurationMs = pref.lastDurationMs
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return lastDurationMs
    }

    fun loadStoryState(id: Int): Long {
        return loadState(VideoState.Type.STORY, id)
    }

    fun loadMedinarState(id: Int): Long {
        return loadState(VideoState.Type.MEDINAR, id)
    }

    private fun removeState(videoState: VideoState) {
        val key = makePrefKey(videoState.type, videoState.id)
        App.getApp().editor.remove(key).apply()
    }

    private fun removeStoryState(id: Int) {
        removeState(VideoState(id, type = VideoState.Type.STORY))
    }

    private fun getSavedStoryStateIds(): List<Int> {
        // Matches whole keys only, such as "STORY--42". A MEDINAR key never matches.
        val regex = Pattern.compile("^${VideoState.Type.STORY.name}--\\d+$")

        val ids = mutableListOf<Int>()

        try {
            val allKeys = App.getApp().preferences.all.keys
            for (key in allKeys) {
                if (regex.matcher(key).matches()) {
                    val data = App.getApp().preferences.getString(key, null)
                    if (data != null) {
                        val json = JSONObject(data)
                        // The id comes from the stored JSON's "id" field, not from the key. One
                        // unreadable entry stops the whole scan, and only the ids gathered so far
                        // are returned.
                        val id = json.getInt("id")
                        ids.add(id)
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        return ids
    }

    fun cleanOldStoryState(newList: List<Story>) {
        try {
            val oldSavedStateIds = getSavedStoryStateIds()

            // An empty list removes every saved story position.
            val newListIds = newList.map { it.id }

            for (id in oldSavedStateIds) {
                if (!newListIds.contains(id)) {
                    removeStoryState(id)
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
