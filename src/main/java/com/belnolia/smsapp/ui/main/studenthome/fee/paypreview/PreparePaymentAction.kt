/*
 * Copies student ids and monthly totals into the view model's payment request, asks the view model
 * to create a transaction id, then closes the confirmation dialog. The totals arrive in
 * Ref.DoubleRef holders, so invoke reads whatever values the caller has written into them by the
 * time it runs.
 */
package com.belnolia.smsapp.ui.main.studenthome.fee.paypreview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.belnolia.smsapp.data.models.feepay.FeePay
import com.belnolia.smsapp.ui.main.studenthome.fee.FeeViewModel

import kotlin.jvm.internal.Ref

/**
 * Fills the fee payment request, creates the transaction id and closes
 * the pre-payment confirmation dialog.
 */
internal class PreparePaymentAction(
    private val feeViewModel: FeeViewModel,
    private val feePaymentInfo: State<FeePay>,
    private val totalMonthlyAmount: Ref.DoubleRef,
    private val totalMonthlyTax: Ref.DoubleRef,
    private val openPrePaymentDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Edits the object already held in feePayInfo in place instead of assigning a new value.
        feeViewModel.feePayInfo.value.apply {
            // When studentinfo or the id is null, toString gives the text "null".
            admissionid = feePaymentInfo.value.studentinfo?.webappid.toString()
            classid = feePaymentInfo.value.studentinfo?.classid.toString()
            sectionid = feePaymentInfo.value.studentinfo?.sectionid.toString()
            paymode = 2
            isotheritempayments = 0
            discountamount = 0.0
            totalamountwithoutax = totalMonthlyAmount.element
            taxamount = totalMonthlyTax.element
            // The previous balance is added on top of amount and tax, so 1000.0 + 50.0 + 200.0
            // gives 1250.0.
            payamount = totalMonthlyAmount.element +
                    totalMonthlyTax.element +
                    feePaymentInfo.value.prevBalance
            newbalance = 0.0
            isbackdateentry = false
        }

        // Runs only after every field above has been set.
        feeViewModel.createPaymentTransactionID()
        openPrePaymentDialog.value = false
    }
}
