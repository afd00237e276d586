/*
 * Builds a no-argument action that stores the months chosen for payment and the prior balance on
 * the shared FeeViewModel, then opens the Pay route, so that screen finds this data already set.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.info

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.belnolia.smsapp.data.models.feepreview.FeePreview
import com.belnolia.smsapp.data.models.feepreview.Month
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel

class FeePayNavigation(
    private val viewModel: FeeViewModel,
    private val navController: NavController,
    private val feeInfoMonths: MutableState<List<Month>>,
    private val feeInfo: FeePreview
) : () -> Unit {
    /**
     * Months are read from the state when the action runs, not when it is built, so checkbox
     * changes made after construction are included.
     */
    override fun invoke() {
        ResetPayVairables(viewModel)
        // Only months that are selected for payment and still unpaid are passed on
        viewModel.setCurrentPayInfo(
            feeMonth = feeInfoMonths.value.filter { it.monthCheckedForPayment && !it.isfeepaid },
            prevBalance = feeInfo.totalbalanceamounttillnow)
        navController.navigate(AdminAppScreen.StudentFeeProfile.Pay.route)
    }
}
