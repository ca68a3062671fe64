/*
 * Pads values below 10 with a leading zero, so 5 becomes 05 and 12 stays 12.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.util

fun Int.normalizeTime () : String {
    if (this < 10) return "0$this"
    return this.toString()
}
