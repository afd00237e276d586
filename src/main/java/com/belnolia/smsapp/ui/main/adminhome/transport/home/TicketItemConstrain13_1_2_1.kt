/*
 * Constraint block that puts an item immediately after busname horizontally, with no vertical
 * link.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

/**
 * busname must be a reference from the same ConstraintLayout as the item being constrained.
 */
internal class TicketItemConstrain13_1_2_1(private val busname: ConstrainedLayoutReference) :
    Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(busname.end)
    }
}
