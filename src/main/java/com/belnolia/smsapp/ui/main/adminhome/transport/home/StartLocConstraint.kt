/*
 * Constrains an element to sit directly below the given reference, flush with the parent's start
 * edge.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StartLocConstraint(private val startloc: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(startloc.bottom)
        scope.start.linkTo(scope.parent.start)
    }

}
