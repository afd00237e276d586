/*
 * Constraint block for the label that puts its top at the count's bottom and its start at the
 * icon's end.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TranportHomeConstrainLabelBelowNo(private val no: ConstrainedLayoutReference, private val icon: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(no.bottom)
        // Only the start is linked, so the label is left-aligned at the icon's end, not centered
        // like the count.
        constrainAs.start.linkTo(icon.end)
    }
}
