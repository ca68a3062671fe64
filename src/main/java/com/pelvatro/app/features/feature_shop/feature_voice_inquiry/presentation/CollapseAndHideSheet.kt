/*
 * A no-argument function object that first writes COLLAPSED into the shared sheet state and then
 * runs the hide callback.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.compose.runtime.MutableState

import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.util.SheetState

class CollapseAndHideSheet(
    private val onHideSheet: () -> Unit,
    private val sheetState: MutableState<SheetState>
) : () -> Unit {
    override fun invoke() {
        // The sheet state is written before the callback runs, the same order OpenAppSettingsClick
        // uses.
        sheetState.writeSheetState(SheetState.COLLAPSED)
        onHideSheet()
    }
}
