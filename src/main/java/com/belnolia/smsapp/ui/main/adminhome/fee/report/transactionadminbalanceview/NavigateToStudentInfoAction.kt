package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadminbalanceview

import androidx.navigation.NavController
import com.belnolia.smsapp.data.models.feebareport.FeeBAReportItem

/**
 * Navigates to the student info screen. Used as a callback in BalanceReportItemNew.
 */
internal class NavigateToStudentInfoAction(
    private val navController: NavController,
    private val data: FeeBAReportItem
) : () -> Unit {
    override fun invoke() {
        // The route is joined by plain concatenation, so webappid goes into the path without URL
        // encoding.
        navController.navigate("studentindinfo/" + data.studentinfo.webappid)
    }
}
