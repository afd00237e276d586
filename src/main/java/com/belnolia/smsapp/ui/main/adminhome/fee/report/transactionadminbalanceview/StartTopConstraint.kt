/*
 * Pins a composable to its ConstraintLayout parent's top-start corner by linking its start and top
 * edges to the parent.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadminbalanceview

import androidx.constraintlayout.compose.ConstrainScope

internal object StartTopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.top.linkTo(constrainScope.parent.top)
    }
}
