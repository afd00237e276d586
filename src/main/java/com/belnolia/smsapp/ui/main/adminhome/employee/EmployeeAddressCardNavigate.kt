/*
 * Navigates to the employee address screen of the employee admin graph when invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.AdminAppScreen

internal class EmployeeAddressCardNavigate(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(AdminAppScreen.EmployeeAdmin.Address.route)
    }
}
