/*
 * A () -> Unit singleton whose invoke does nothing when called.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

object DoneRecordPreviewAction1: () -> Unit{
    override fun invoke() {}
}
