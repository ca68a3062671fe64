/*
 * Constraint block that offsets a composable by paddingSide from the parent's top and centers it
 * horizontally; with no bottom link, its height follows its content.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

class ConstrainToParentSides(
    private val paddingSide: Dp,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top, margin = paddingSide)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.start.linkTo(constrainScope.parent.start)
    }
}
