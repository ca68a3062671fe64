/*
 * Two-value enum for whether a sheet is collapsed or expanded.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.util

enum class SheetState {
    COLLAPSED, EXPANDED
}
