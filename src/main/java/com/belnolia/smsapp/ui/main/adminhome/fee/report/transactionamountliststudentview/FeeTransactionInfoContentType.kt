/*
 * Turns a per-transaction content-type function into one that takes a list index; an index outside
 * items throws.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionamountliststudentview

import com.belnolia.smsapp.data.models.feetransinfo.Transactionlist

class FeeTransactionInfoContentType(
  private val contentType: Function1<Transactionlist, Any?>,
  private val items: List<Transactionlist>
) : Function1<Int, Any?> {
  override operator fun invoke(index: Int) = contentType(items[index])
}
