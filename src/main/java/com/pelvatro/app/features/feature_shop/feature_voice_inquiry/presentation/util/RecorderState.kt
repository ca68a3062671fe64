/*
 * Names each recorder and playback state as a singleton object of a sealed class, so a `when` over
 * them can cover every case without an else branch.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.util

sealed class RecorderState {
    object Playing : RecorderState()
    object Pause : RecorderState()
    object Normal : RecorderState()
    
    object Recording : RecorderState()
    object DoneRecord : RecorderState()
    object Incomplete : RecorderState()
    object EndPlay : RecorderState()
}
