/*
 * Constraint block that pins the element's top directly under the bottom of titleRef and ties its
 * start and end to the parent, each inset by paddingSide; its links are the same as
 * DescConstraint's.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TitleConstraint(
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
