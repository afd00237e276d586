/*
 * Builds a constraint block that places an element directly below the given reference and
 * stretches its width between the parent's start and end edges.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.create

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal fun AudienceConstraints(
    refaudience: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    top.linkTo(refaudience.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    width = Dimension.fillToConstraints
}
