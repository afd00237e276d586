/*
 * Callback that opens the class-section page of message detail, choosing the admin or employee
 * route by the caller code. A code other than 3 or 2 navigates nowhere.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.EmployeeAppScreen

internal class NavigateToClassSectionCallback(
    private val callFrom: Int,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // 3: opened from the admin app, 2: opened from the employee app
        if (callFrom == 3) {
            navController.navigate(AdminAppScreen.AppMessage.MessageDetail.ClassSection.route)
        } else if (callFrom == 2) {
            navController.navigate(EmployeeAppScreen.AppMessage.MessageDetail.ClassSection.route)
        }
    }
}
