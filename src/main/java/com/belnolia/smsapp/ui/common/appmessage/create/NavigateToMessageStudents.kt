/*
 * A callback that opens the students screen under message detail, choosing the admin route for
 * callFrom 3 and the employee route for 2; other values do nothing.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.EmployeeAppScreen

class NavigateToMessageStudents(
    private val callFrom: Int,
    private val navController: NavController,
) : () -> Unit {

    override fun invoke() {
        if (callFrom == 3) {
            navController.navigate(AdminAppScreen.AppMessage.MessageDetail.Students.route)
        } else if (callFrom == 2) {
            navController.navigate(EmployeeAppScreen.AppMessage.MessageDetail.Students.route)
        }
    }
}
