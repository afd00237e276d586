/*
 * Zero-argument action that only forwards to onPrint, running it once per call.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionamountliststudentview

internal class PaymentHeaderPrintAction(
  private val onPrint: Function0<Unit>
) : Function0<Unit> {
  override operator fun invoke() {
    onPrint()
  }
}
