/*
 * Reusable constraint block that anchors a ConstraintLayout child's start, end, top and bottom to
 * the matching edges of its parent.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.constraintlayout.compose.ConstrainScope

object FillParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            end.linkTo(parent.end)
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
