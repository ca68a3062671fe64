/*
 * Places the description below a title reference and pins it horizontally to the parent with a
 * side inset.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Implementing the function type lets an instance be passed wherever a ConstrainScope lambda is
 * expected.
 */
class DescriptionConstraints(
    val titleRef: ConstrainedLayoutReference,
    val paddingSide: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(receiver: ConstrainScope) {
        val recipeDetailsDescBtnForGuideStepRefLocal = receiver
        val recipeDetailsTitleForGuideStepRefLocal = titleRef
        // The top attaches to the title's bottom with no margin; start and end each keep
        // paddingSide from the parent's edges.
        with(recipeDetailsDescBtnForGuideStepRefLocal) {
            top.linkTo(recipeDetailsTitleForGuideStepRefLocal.bottom)
            end.linkTo(parent.end, paddingSide)
            start.linkTo(parent.start, paddingSide)
        }
    }

}
