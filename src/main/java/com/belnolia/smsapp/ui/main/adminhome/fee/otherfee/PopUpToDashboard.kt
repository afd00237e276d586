/*
 * Navigation options that pop the back stack up to the admin dashboard route and leave the
 * dashboard entry itself in place.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.otherfee

import androidx.navigation.NavOptionsBuilder
import com.belnolia.smsapp.ui.AdminAppScreen

object PopUpToDashboard : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(AdminAppScreen.AdminDashboard.route)
    }
}
