/*
 * Supplies one shared instance of a () -> Unit whose invocation has no effect.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.dashboard

internal object DashboardTopCardLambda2 : () -> Unit {

    // Intentionally does nothing.
    override fun invoke() {
    }
}
