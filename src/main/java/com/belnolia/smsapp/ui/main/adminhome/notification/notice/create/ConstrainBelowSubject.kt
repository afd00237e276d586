/*
 * Places an element directly below the subject reference and stretches it between the parent's
 * start and end edges.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.create

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainBelowSubject(
    private val refNoticeSubject: ConstrainedLayoutReference
) {
    operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(refNoticeSubject.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // The width fills the space between the start and end links instead of wrapping the
            // content.
            width = Dimension.fillToConstraints
        }
    }
}
