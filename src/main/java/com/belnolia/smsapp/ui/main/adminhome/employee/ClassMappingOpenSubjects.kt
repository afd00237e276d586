/*
 * Opens the subject screen for one class and section pair. It stores the type id and subtype id as
 * the view model's selected class and section. It then asks the view model for subjects and
 * navigates to the subject route.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee

import androidx.navigation.NavController
import com.belnolia.smsapp.data.models.employee.MainType
import com.belnolia.smsapp.data.models.employee.Subtype
import com.belnolia.smsapp.ui.AdminAppScreen

internal class ClassMappingOpenSubjects(
    private val viewModel: EmployeeHomeViewModel,
    private val type: MainType,
    private val subtype: Subtype,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        viewModel.selectedClass.value = type.typeid
        viewModel.selectedSection.value = subtype.subtypeid
        // Called after both selections are written, so the request runs with the new pair.
        viewModel.getSubjects()
        navController.navigate(AdminAppScreen.EmployeeAdmin.Subject.route)
    }
}
