/*
 * Constraint block that puts an element 10 dp below the bottom of indicatorSheetRef; linking both
 * start and end to the parent with no margins centres it horizontally.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class IndicatorSheetConstraint(
    private val indicatorSheetRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(indicatorSheetRef.bottom, 10.dp)
            end.linkTo(parent.end)
            start.linkTo(parent.start)
        }
    }
}
