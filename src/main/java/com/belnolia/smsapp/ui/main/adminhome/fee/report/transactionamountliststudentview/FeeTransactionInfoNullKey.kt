/*
 * Key or type function that ignores its argument and always returns null.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionamountliststudentview

object FeeTransactionInfoNullKey : Function1<Any, Nothing?> {
  override operator fun invoke(it: Any) = null
}
