/*
 * Constraint block for the description: its top sits directly below the title reference, and its
 * start and end are tied to the parent's edges, each inset by paddingSide.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class DescConstraint(
    private val titleRef: ConstrainedLayoutReference,
    private val paddingSide: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(titleRef.bottom)
            end.linkTo(parent.end, paddingSide)
            start.linkTo(parent.start, paddingSide)
        }
    }
}
