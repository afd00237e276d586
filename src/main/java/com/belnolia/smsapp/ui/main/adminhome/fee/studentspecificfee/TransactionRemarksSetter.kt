/*
 * Stores the typed remarks in shared state, which the submit action later reads as the transaction
 * remarks on confirm.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee

import androidx.compose.runtime.MutableState

private class TransactionRemarksSetter(
    private val transactionRemarks: MutableState<String>
) : Function1<String, Unit> {

    override fun invoke(remarks: String) {

        transactionRemarks.value = remarks

    }

}

fun updateRemarkField(remarkState: MutableState<String>, remark: String) {
    TransactionRemarksSetter(remarkState)(remark)
}
