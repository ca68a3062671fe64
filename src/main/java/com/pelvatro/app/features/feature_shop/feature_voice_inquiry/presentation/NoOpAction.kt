/*
 * A zero-argument action that does nothing when invoked and returns Unit.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
