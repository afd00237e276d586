/*
 * Pins a composable to its ConstraintLayout parent's top-end corner by linking its end and top
 * edges to the parent.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadminbalanceview

import androidx.constraintlayout.compose.ConstrainScope

internal object EndTopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.top.linkTo(constrainScope.parent.top)
    }
}
