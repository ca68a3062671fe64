/*
 * A () -> Unit singleton that does nothing when invoked.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

object DoneRecordPreviewAction4: () -> Unit{
    override fun invoke() {}
}
