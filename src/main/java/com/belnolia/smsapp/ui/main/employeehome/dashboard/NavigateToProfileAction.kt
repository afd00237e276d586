/*
 * Calling this object opens the profile home screen for the employee in the dashboard info given
 * at construction.
 */
package com.belnolia.smsapp.ui.main.employeehome.dashboard

import androidx.navigation.NavController
import com.belnolia.smsapp.data.models.empdashboard.EmpDashboardInfo
import com.belnolia.smsapp.ui.EmployeeAppScreen

internal class NavigateToProfileAction(
    private val navController: NavController,
    private val empDashboardInfo: EmpDashboardInfo
) : () -> Unit {
    override fun invoke() {
        // The employee id becomes a path segment, so id 42 gives the profile home route followed
        // by "/42".
        navController.navigate(EmployeeAppScreen.MyProfileInfo.Home.route + "/" + empDashboardInfo.employeeinfo.id)
    }
}
