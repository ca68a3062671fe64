/*
 * Constraint block that puts a composable 10dp under txtTimerRef and stretches it to the parent's
 * bottom and both sides, so it fills the space left below.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainTimerText(
    private val txtTimerRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(txtTimerRef.bottom, 10.dp)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.start.linkTo(constrainScope.parent.start)
        // fillToConstraints sizes the element by its linked anchors rather than by its content;
        // without it, the element would wrap its content.
        constrainScope.height = Dimension.fillToConstraints
        constrainScope.width = Dimension.fillToConstraints
    }
}
