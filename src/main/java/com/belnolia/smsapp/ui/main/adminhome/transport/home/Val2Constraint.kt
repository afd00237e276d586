package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class Val2Constraint(private val val2: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Places the element just below val2, flush with the parent's start edge.
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(val2.bottom)
    }
}
