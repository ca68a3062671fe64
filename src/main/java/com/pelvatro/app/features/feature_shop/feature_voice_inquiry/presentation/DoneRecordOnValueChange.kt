/*
 * A (Float) -> Unit object whose invoke ignores its value and does nothing.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

object DoneRecordOnValueChange: (Float) -> Unit {
    override fun invoke(value: Float) {

    }
}
