/*
 * Constraint block that starts a new row at the parent's start beneath capacity, tying the item's
 * top to capacity's bottom.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class TicketItemConstrain13_1_5_1(private val capacity: ConstrainedLayoutReference) :
    Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {

    /**
     * Only the start and top edges are constrained here; the end and bottom edges are left free.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(capacity.bottom)
    }
}
