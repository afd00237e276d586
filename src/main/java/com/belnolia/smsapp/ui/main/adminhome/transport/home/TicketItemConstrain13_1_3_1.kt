/*
 * Constraint block that places an item at the parent's start on the row below busname, so it
 * begins a new line under it.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class TicketItemConstrain13_1_3_1(private val busname: ConstrainedLayoutReference) :
    Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        // The top-to-bottom link makes the item follow busname vertically as busname's height
        // changes.
        scope.top.linkTo(busname.bottom)
    }
}
