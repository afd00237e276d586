/*
 * Wraps deleting a paid fee as a callback; each call reads the current transaction and admission
 * ids from their States and passes them to deletPaidFee.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.revert

import androidx.compose.runtime.State

import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel

class RevertDeleteFeeAction(
     private val viewModel: FeeViewModel,
     private val toBeDeletedTransactionId : State<String>,
     private val studentAdmissionId : State<String>
):()-> Unit{
    override fun invoke() {
        viewModel.deletPaidFee(toBeDeletedTransactionId.value,studentAdmissionId.value)

    }

}
