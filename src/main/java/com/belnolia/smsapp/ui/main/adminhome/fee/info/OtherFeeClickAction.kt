/*
 * Click handler that calls ResetPayVairables on the view model with 1, stores the preview's
 * other-item data in the view model, then opens the other-fee screen.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.info

import androidx.navigation.NavController

import com.belnolia.smsapp.data.models.feepreview.FeePreview
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel

class OtherFeeClickAction (
    private val viewModel: FeeViewModel,
    private val feeInfo: FeePreview,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        ResetPayVairables(viewModel, 1)
        // An empty item list skips the store, so this handler leaves the view model's other-fee
        // info as it is.
        if (feeInfo.otheritems.isNotEmpty()) {
            viewModel.setCurrentOtherFeeItemsInfo(feeInfo.otheritems, feeInfo.otheritemlastamountpaid, feeInfo.otheritemtotalbalanceamounttillnow)
        }
        navController.navigate(AdminAppScreen.StudentFeeProfile.OtherFee.route)
    }
}
