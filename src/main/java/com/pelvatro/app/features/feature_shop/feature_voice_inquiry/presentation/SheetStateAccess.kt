package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.util.SheetState

/*
 * Reads and writes of the sheet's state holders. A read during composition makes the reader
 * recompose on the next write.
 */

fun setSheetState(state: MutableState<SheetState>, sheetState: SheetState) {
    state.value = sheetState
}

fun MutableState<SheetState>.writeSheetState(sheetState: SheetState) {
    value = sheetState
}

fun getShowExtendedFab(state: MutableState<Boolean>): Boolean = state.value

fun setShowExtendedFab(state: MutableState<Boolean>, showExtendedFab: Boolean) {
    state.value = showExtendedFab
}

fun MutableState<Boolean>.readPlayerIsPrepared(): Boolean = value

fun MutableState<String>.readPlayerTimerText(): String = value

fun MutableState<Float>.readCurrentProgress(): Float = value

fun MutableState<AnnotatedString>.readDescText(): AnnotatedString = value
