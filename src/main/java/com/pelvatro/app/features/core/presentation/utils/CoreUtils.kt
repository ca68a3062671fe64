package com.pelvatro.app.features.core.presentation.utils

import android.util.Log

const val CORE_TAG = "Logger-Debug"

/**
 * NOTE: logger
 * @param message
 * @param onlyDebug The message is logged only when this is `false`.
 */
fun logger(message: String?, onlyDebug: Boolean = true) {
    // With the default `true`, calls log nothing; callers must pass `false` to emit.
    if (!onlyDebug)
        Log.e(CORE_TAG, "=========> $message")
}
