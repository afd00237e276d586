package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class TicketItemConstrain11_1(private val busic: ConstrainedLayoutReference) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        // Only the top edge is linked, so horizontal placement is left unconstrained.
        scope.top.linkTo(busic.bottom)
    }
}
