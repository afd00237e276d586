/*
 * Calling this object navigates the stored NavController to the audio notice route, so it can
 * serve as a plain click callback.
 */
package com.belnolia.smsapp.ui.main.employeehome.dashboard

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.EmployeeAppScreen

internal class NavigateToAudioNotice(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(EmployeeAppScreen.Notice.AudioNotice.route)
    }
}
