/*
 * A () -> Unit click handler that passes the shared sheetState and SheetState.EXPANDED to
 * setSheetState. Only after that does it call onShowSheet.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.compose.runtime.MutableState
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.util.SheetState

class ModalVoiceInquiryBottomSheetExpandSheet(
    private val onShowSheet: () -> Unit,
    private val sheetState: MutableState<SheetState>
): () -> Unit {
    override fun invoke() {
        setSheetState(sheetState, SheetState.EXPANDED)
        onShowSheet()
    }
}
