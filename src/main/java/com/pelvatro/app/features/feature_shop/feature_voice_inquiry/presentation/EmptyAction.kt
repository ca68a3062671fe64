/*
 * Reusable no-argument callback whose invoke does nothing at all.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
