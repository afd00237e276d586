/*
 * Stateless constraint block that pins a composable to its parent's top-end corner, used for the
 * filter row.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadmindetailsview

import androidx.constraintlayout.compose.ConstrainScope

internal object EndTopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
    }
}
