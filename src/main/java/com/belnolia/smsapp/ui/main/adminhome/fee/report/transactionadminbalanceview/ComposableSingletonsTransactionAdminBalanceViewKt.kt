/*
 * Keeps two reusable composable lambdas: a blank trailing item for a lazy list, and the text label
 * placed inside a button's row.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadminbalanceview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsTransactionAdminBalanceViewKt {
  /**
   * Only the height is set, so this item adds exactly 45.dp of vertical space and has no width of
   * its own.
   */
  internal val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(45.dp))
  }

  internal val applyButtonContent: @Composable RowScope.() -> Unit = {
    Text("Apply")
  }
}
