/*
 * Does the same work as ClassMappingOpenSubjects, step for step. It stores the type id and subtype
 * id as the selected class and section. It then requests subjects and navigates to the subject
 * screen.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee

import androidx.navigation.NavController
import com.belnolia.smsapp.data.models.employee.MainType
import com.belnolia.smsapp.data.models.employee.Subtype
import com.belnolia.smsapp.ui.AdminAppScreen

internal class ClassMappingOpenSubjectsAgain(
    private val viewModel: EmployeeHomeViewModel,
    private val type: MainType,
    private val subtype: Subtype,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        viewModel.selectedClass.value = type.typeid
        viewModel.selectedSection.value = subtype.subtypeid
        // Runs after both assignments, so the request sees the updated class and section.
        viewModel.getSubjects()
        navController.navigate(AdminAppScreen.EmployeeAdmin.Subject.route)
    }
}
