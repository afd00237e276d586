/*
 * Behaves like NavigateToAudioNotice: each call navigates the stored NavController to the audio
 * notice route.
 */
package com.belnolia.smsapp.ui.main.employeehome.dashboard

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.EmployeeAppScreen

internal class NavigateToAudioNoticeAlt(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(EmployeeAppScreen.Notice.AudioNotice.route)
    }
}
