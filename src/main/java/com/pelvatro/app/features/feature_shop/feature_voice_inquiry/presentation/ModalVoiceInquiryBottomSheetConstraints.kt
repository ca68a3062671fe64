/*
 * Anchors a ConstraintLayout child to its parent's bottom-start corner, 5dp above the bottom edge
 * and 5dp in from the start edge. Top and end are left unconstrained.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ModalVoiceInquiryBottomSheetConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, margin = 5.dp)
        constrainScope.start.linkTo(constrainScope.parent.start, margin = 5.dp)
    }
}
