/*
 * A callback that behaves the same as NavigateToMessageClassSection: callFrom 3 opens the admin
 * class-section route, 2 the employee one, and any other value does nothing at all.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.EmployeeAppScreen

class NavigateToMessageClassSectionFromDetail(
    private val callFrom: Int,
    private val navController: NavController,
) : () -> Unit {

    override fun invoke() {
        if (callFrom == 3) {
            navController.navigate(AdminAppScreen.AppMessage.MessageDetail.ClassSection.route)
        } else if (callFrom == 2) {
            navController.navigate(EmployeeAppScreen.AppMessage.MessageDetail.ClassSection.route)
        }
    }
}
