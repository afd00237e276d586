/*
 * Handles a choice from one paid transaction's admin menu. The detail and revert choices copy that
 * transaction's fields into the shared FeeViewModel and then navigate, so the destination screen
 * reads them from the view model. The PDF choice calls the view model directly and does not
 * navigate.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.otherfee

import androidx.navigation.NavController
import com.belnolia.smsapp.data.models.feepreview.OtherItem
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel
import com.belnolia.smsapp.ui.main.adminhome.fee.info.FeeInfoAdminMenu

class FeeMenuActionHandler(
    private val viewModel: FeeViewModel,
    private val payInfo: OtherItem,
    private val navController: NavController
) : (FeeInfoAdminMenu) -> Unit {
    override fun invoke(feeInfoAdminMenu: FeeInfoAdminMenu) {
        when (feeInfoAdminMenu) {
            FeeInfoAdminMenu.FeeInfo -> {
                // Both values are set before navigating, so the details screen finds them when it
                // reads the view model.
                viewModel.toBeGetFeetransactioId.value = payInfo.transactionid
                viewModel.toBeGetisOtherFee.value = true
                navController.navigate(
                    AdminAppScreen.StudentFeeProfile.FeePaidDetailsInfo.route
                )
            }

            FeeInfoAdminMenu.PDFReceipt -> {
                // The same transaction id is used here as for the detail view, with fixed true and
                // false flags.
                viewModel.getFeePaidDetailsInfoPDF(payInfo.transactionid, true, false)
            }

            // RaiseConcern and every menu entry not listed here do nothing.
            FeeInfoAdminMenu.RaiseConcern -> Unit

            FeeInfoAdminMenu.Revert -> {
                // All four fields are written before the revert screen opens, so it shows this
                // transaction's id, receipt, amount and date.
                viewModel.toBeDeletetransactioId.value = payInfo.transactionid
                viewModel.toBeDeleteReceiptNo.value = payInfo.receiptno
                viewModel.toBeDeletePaidAmount.value = payInfo.transactionamount.toString()
                viewModel.toBeDeletePaidOn.value = payInfo.paidon
                navController.navigate(AdminAppScreen.StudentFeeProfile.RevertTransaction.route)
            }

            else -> Unit
        }
    }
}
