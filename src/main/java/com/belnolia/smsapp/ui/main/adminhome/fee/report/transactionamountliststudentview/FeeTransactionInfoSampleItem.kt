/*
 * Draws the row at itemIndex with PaymentSampleItem, ignoring the LazyItemScope; an index outside
 * items throws.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionamountliststudentview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.belnolia.smsapp.data.models.feetransinfo.Transactionlist

class FeeTransactionInfoSampleItem(
  private val items: List<Transactionlist>
) : @Composable (LazyItemScope, Int) -> Unit {
  @Composable
  override operator fun invoke(lazyItem: LazyItemScope, itemIndex: Int) {
    PaymentSampleItem(items[itemIndex])
  }
}
