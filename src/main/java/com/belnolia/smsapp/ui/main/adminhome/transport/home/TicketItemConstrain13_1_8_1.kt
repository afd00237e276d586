/*
 * Constraint block that places an item after fueltype and below regno, linking its start to
 * fueltype's end and its top to regno's bottom.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

/**
 * The constructor takes fueltype then regno: the first reference gives the horizontal anchor, the
 * second the vertical one.
 */
internal class TicketItemConstrain13_1_8_1(
    private val fueltype: ConstrainedLayoutReference,
    private val regno: ConstrainedLayoutReference
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(fueltype.end)
        scope.top.linkTo(regno.bottom)
    }
}
