/*
 * Builds a reusable ConstraintLayout constraint block that hangs an element from a given
 * reference's bottom edge and stretches it between the parent's start and end.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.create

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Places a full-width element directly below the submit button.
class ConstrainBelowSubmit(
    private val refSubmitButton: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constraint: ConstrainScope) {
        constraint.apply {
            top.linkTo(refSubmitButton.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // fillToConstraints sets the width to the span between the start and end links, not to
            // the content's own width.
            width = Dimension.fillToConstraints
        }
    }
}
