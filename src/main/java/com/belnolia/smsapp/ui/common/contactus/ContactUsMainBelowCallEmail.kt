package com.belnolia.smsapp.ui.common.contactus

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Places the item below the call/e-mail section and stretches it across the parent's width.
 */
internal class ContactUsMainBelowCallEmail(
    private val refCallEmail: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintAs: ConstrainScope) {
        // refCallEmail must be a reference in the same ConstraintLayout, or this top link has
        // nothing to attach to.
        constraintAs.top.linkTo(refCallEmail.bottom)
        constraintAs.end.linkTo(constraintAs.parent.end)
        constraintAs.start.linkTo(constraintAs.parent.start)
        // The width stretches only between the start and end links set just above.
        constraintAs.width = Dimension.fillToConstraints
    }
}
