/*
 * Lists the recording and playback actions as singleton objects under one sealed parent, so a when
 * over them can be exhaustive.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.util

sealed class RecordEvent {
    object StartRecording: RecordEvent()
    object PauseRecording: RecordEvent()
    object DeleteRecording: RecordEvent()
    object PlayOrResumeRecording: RecordEvent()
    object EndPlayRecording: RecordEvent()
    object DoneRecording: RecordEvent()
    object UseOldVoice: RecordEvent()
    object IncompleteRecording: RecordEvent()
}
