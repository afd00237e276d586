/*
 * Click handler that opens the parent-commitment screen of the student fee profile when invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.info

import androidx.navigation.NavController

import com.belnolia.smsapp.ui.AdminAppScreen

class ParentCommitmentClickAction (
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(AdminAppScreen.StudentFeeProfile.ParentCommitment.route)
    }
}
