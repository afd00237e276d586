/*
 * Stateless constraint block that links only an element's start to the parent's start and leaves
 * the vertical position unconstrained.
 */
package com.belnolia.smsapp.ui.main.adminhome.transport.home

import androidx.constraintlayout.compose.ConstrainScope

internal object StartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
        }
    }
}
