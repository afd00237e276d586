/*
 * Leaves enrollment for the students search screen, popping the back stack up to and including the
 * entry held in destEntry.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.belnolia.smsapp.ui.AdminAppScreen

@Suppress("FunctionName")
private class StudentEnrollNavigateAction(
    private val viewModel: StudentEnrollViewModel,
    private val navController: NavController,
    private val destEntry: State<NavBackStackEntry?>,
) : () -> Unit {
    override fun invoke() {
        // Clears the add result first, so the view model no longer holds it once navigation
        // starts.
        viewModel.resetStudentAddResult()
        navController.navigate(
            AdminAppScreen.StudentsSearch.route,
            StudentEnrollNavigateOptions(destEntry),
        )
    }
}
