/*
 * When invoked, calls getEmpDashboard on the held view model, as a no-argument callback.
 */
package com.belnolia.smsapp.ui.main.employeehome.dashboard

import kotlin.jvm.functions.Function0

internal class RefreshDashboardAction(
    private val viewModel: EmployeeDashboardViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.getEmpDashboard()
    }
}
