/*
 * Sends a previous-session balance entry for the current student through the view model, then
 * closes the confirmation dialog.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.feepay.FeePay
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel

private class SubmitTransactionAction(
    private val viewModel: FeeViewModel,
    private val transactionRemarks: MutableState<String>,
    private val transactionAmounts: MutableState<Double>,
    private val openConfirmationDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {

        // The ids are read from the view model's fee pay info at the moment the dialog is
        // confirmed.
        val admissionid = viewModel.feePayInfo.value.admissionid
        val classid = viewModel.feePayInfo.value.classid
        val sectionid = viewModel.feePayInfo.value.sectionid
        val remarks = transactionRemarks.value
        val amount = transactionAmounts.value

        // The entered amount is sent as prevBalance, together with the typed remarks.
        viewModel.addFeePrevSessionBalance(
            paydto = FeePay(
                admissionid = admissionid,
                classid = classid,
                prevBalance = amount,
                sectionid = sectionid,
                transactionremarks = remarks
            )
        )

        openConfirmationDialog.value = false

    }

}

/**
 * Confirm of the add-balance dialog: sends the entered balance and closes the dialog.
 */
fun confirmAddBalance(
    viewModel: FeeViewModel,
    amountState: MutableState<Double>,
    remarkState: MutableState<String>,
    openConfirmationDialog: MutableState<Boolean>
) {
    // The class takes remarks before amount, which is the reverse of this function's parameter
    // order.
    SubmitTransactionAction(viewModel, remarkState, amountState, openConfirmationDialog)()
}
