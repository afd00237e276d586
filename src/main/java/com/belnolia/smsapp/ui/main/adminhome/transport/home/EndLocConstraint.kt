/*
 * Constrains an element to sit directly below the given reference, flush with the parent's end
 * edge.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class EndLocConstraint(private val endloc: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(endloc.bottom)
        scope.end.linkTo(scope.parent.end)
    }
}
