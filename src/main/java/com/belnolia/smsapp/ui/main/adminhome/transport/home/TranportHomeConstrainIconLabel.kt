/*
 * Constraint block for the count text: it pins the top to the parent's top and links start to the
 * icon's end and end to the parent's end.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TranportHomeConstrainIconLabel(private val icon: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // With both start and end linked, the text is centered between the icon's end and the
        // parent's end.
        constrainAs.start.linkTo(icon.end)
    }
}
