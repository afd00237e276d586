/*
 * Navigates to the class-section screen of the employee admin graph through the given controller.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.AdminAppScreen

internal class ClassMappingNavigateToClassSection(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(AdminAppScreen.EmployeeAdmin.ClassSection.route)
    }
}
