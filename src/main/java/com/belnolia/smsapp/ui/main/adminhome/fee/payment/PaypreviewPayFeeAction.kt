/*
 * Finalizes a fee payment from the preview dialog. It fills the view model's shared feePayInfo
 * with the remark, pay mode, discount, totals, tax, amount, balance and back-date fields, then
 * calls payFee and closes the dialog. The discount, pay amount and split cash and online amounts
 * are read from view model state when the action runs. The totals and new balance are the values
 * passed in at construction.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.payment

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel

/**
 * The totals and newBalance are the ones shown when the action is built.
 */
internal class PaypreviewPayFeeAction(
    private val feeViewModel: FeeViewModel,
    private val totalMonthlyAmount: Double,
    private val totalMonthlyTax: Double,
    private val newBalance: Double,
    private val openPrePaymnetDialog: MutableState<Boolean>,
    private val transactionRemark: MutableState<String>,
    private val isBackDateChecked: MutableState<Boolean>,
    private val payBackDate: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Pay mode 1 is cash, 4 is cheque
        when (feeViewModel.payModeTypeId.value) {
            1 -> {
                feeViewModel.feePayInfo.value.transactionremarks = "Paid By Cash"
            }

            4 -> {
                feeViewModel.feePayInfo.value.transactionremarks = "Paid By Cheque"
            }

            else -> {
                // Any other pay mode keeps the user's typed remark. For example, mode 2 copies
                // transactionRemark as entered.
                feeViewModel.feePayInfo.value.transactionremarks = transactionRemark.value
            }
        }

        // Pay mode is copied from the same payModeTypeId value that chose the remark above.
        feeViewModel.feePayInfo.value.paymode = feeViewModel.payModeTypeId.value
        feeViewModel.feePayInfo.value.isotheritempayments = 0
        feeViewModel.feePayInfo.value.discountamount = feeViewModel.discountAmount.value.toDouble()
        feeViewModel.feePayInfo.value.totalamountwithoutax = totalMonthlyAmount
        feeViewModel.feePayInfo.value.taxamount = totalMonthlyTax
        feeViewModel.feePayInfo.value.payamount = feeViewModel.payAmount.value.toDouble()
        feeViewModel.feePayInfo.value.newbalance = newBalance
        feeViewModel.feePayInfo.value.isbackdateentry = isBackDateChecked.value

        // This is written even when back-dating is off. In that case it holds whatever the toggle
        // left, which is an empty string after a toggle.
        feeViewModel.feePayInfo.value.transactiondate = payBackDate.value
        feeViewModel.feePayInfo.value.copcashamount =
            stringToDouble(feeViewModel.payCOPCashAmount.value)
        feeViewModel.feePayInfo.value.coponlineamount =
            stringToDouble(feeViewModel.payCOPOnlineAmount.value)

        // Every field is set before payFee is called, and the dialog is closed only after that
        // call.
        feeViewModel.payFee()
        openPrePaymnetDialog.value = false
    }
}
