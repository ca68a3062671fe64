/*
 * Constraint block that places a composable directly below descRef with no gap, and centers it
 * horizontally by linking both its start and end to the parent edges.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowDescription(
    private val descRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(descRef.bottom)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.start.linkTo(constrainScope.parent.start)
    }
}
