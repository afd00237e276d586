/*
 * Suspending effect that reloads the fee transaction list for the admission id currently held in
 * feePayInfo, passing true as the second argument.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionamountliststudentview

import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel
import kotlinx.coroutines.CoroutineScope

internal class FeeTransactionListLoadEffect(
  private val viewModel: FeeViewModel
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(it: CoroutineScope) {
    viewModel.getFeeTransactionList(viewModel.feePayInfo.value.admissionid,true)
  }
}
