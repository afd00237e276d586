/*
 * A no-argument callback that hides the post-payment dialog and then opens the student details
 * home screen.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.otherfee

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.belnolia.smsapp.ui.AdminAppScreen

class ClosePostPaymentDialogAndNavigate(
    private val openPostPaymnetDialog: MutableState<Boolean>,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        openPostPaymnetDialog.value = false
        // PopUpToDashboard clears the back stack down to the admin dashboard before this screen is
        // pushed.
        navController.navigate(
            AdminAppScreen.StudentsDetails.Home.route,
            PopUpToDashboard
        )
    }
}
