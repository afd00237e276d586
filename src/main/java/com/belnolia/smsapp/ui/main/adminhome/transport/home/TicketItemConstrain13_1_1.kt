package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

internal object TicketItemConstrain13_1_1 : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        // Same start-to-parent pin as SourceLabelConstraint; no vertical link is set.
        scope.start.linkTo(scope.parent.start)
    }
}
