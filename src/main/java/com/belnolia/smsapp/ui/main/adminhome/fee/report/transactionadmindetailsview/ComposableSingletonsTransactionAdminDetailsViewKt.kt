/*
 * Keeps one reusable lazy-list item lambda that inserts blank space.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadmindetailsview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsTransactionAdminDetailsViewKt {
  /**
   * The padding is 30.dp on every side of an empty spacer, so the item is 60.dp wide and 60.dp
   * tall.
   */
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.padding(30.dp))
  }
}
