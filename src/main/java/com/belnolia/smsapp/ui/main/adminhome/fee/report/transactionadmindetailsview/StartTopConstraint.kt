/*
 * Stateless constraint block that pins a composable to its parent's top-start corner, used for the
 * selection summary text.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadmindetailsview

import androidx.constraintlayout.compose.ConstrainScope

internal object StartTopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
    }
}
