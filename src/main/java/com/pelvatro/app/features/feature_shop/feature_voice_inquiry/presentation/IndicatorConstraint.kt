/*
 * Places the indicator 5 dp below the parent's top and paddingSide in from the parent's end; with
 * no start link, it sits against the end edge.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class IndicatorConstraint(
    private val paddingSide: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(parent.top, 5.dp)
            end.linkTo(parent.end, paddingSide)
        }
    }
}
