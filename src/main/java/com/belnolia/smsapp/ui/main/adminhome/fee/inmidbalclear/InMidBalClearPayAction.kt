/*
 * Submits a payment from the dialog. It first sets the pay mode on the view model's shared
 * feePayInfo, then builds a FeePay from that info plus the entered amount and remark, and passes
 * it to payInMidBalFee. It closes the dialog only after that call.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.inmidbalclear

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.feepay.FeePay
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel

internal class InMidBalClearPayAction(
    private val paidOnlineChecked: MutableState<Boolean>,
    private val feeViewModel: FeeViewModel,
    private val openPrePaymnetDialog: MutableState<Boolean>,
    private val transactionRemark: MutableState<String>,
    private val payAmount: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // If the online box is checked the paymode is 2, otherwise it is 1. The value is stored in
        // feePayInfo first and then copied into the payload below, so both hold the same mode.
        if (paidOnlineChecked.value) {
            feeViewModel.feePayInfo.value.paymode = 2
        } else {
            feeViewModel.feePayInfo.value.paymode = 1
        }

        // The payload reuses the admission, class and section ids held in feePayInfo, and always
        // sends isotheritempayments as 0.
        feeViewModel.payInMidBalFee(
            feePayload = FeePay(
                admissionid = feeViewModel.feePayInfo.value.admissionid,
                classid = feeViewModel.feePayInfo.value.classid,
                sectionid = feeViewModel.feePayInfo.value.sectionid,
                payamount = payAmount.value.toDouble(),
                transactionremarks = transactionRemark.value,
                isotheritempayments = 0,
                paymode = feeViewModel.feePayInfo.value.paymode
            )
        )
        openPrePaymnetDialog.value = false
    }
}
