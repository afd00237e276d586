/*
 * A no-argument function that navigates the held NavController to the enroll-new-student route
 * when invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.AdminAppScreen

internal class EnrollNewStudentNavigation(val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(route = AdminAppScreen.Students.EnrollNew.route)
    }
}
