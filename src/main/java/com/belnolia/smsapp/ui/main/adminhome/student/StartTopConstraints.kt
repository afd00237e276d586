/*
 * Anchors a child to the parent's top-start corner and leaves its size at the default, which wraps
 * its content.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

import androidx.constraintlayout.compose.ConstrainScope

internal class StartTopConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
