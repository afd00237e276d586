/*
 * Constraint block that places a composable directly below the given template-text reference and
 * links its start and end to the parent's edges.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.sms.sendsms

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowTemplateText(
    private val refTemplateText: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(refTemplateText.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // fillToConstraints makes the width span the start-to-end links rather than wrap its
        // content.
        constrainAs.width = Dimension.fillToConstraints
    }
}
