/*
 * Keeps one reusable lazy-list item lambda that adds blank space.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.paidunpaidreport

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsFeeReportScreenKt {
  /**
   * The padding is 55.dp on every side of an empty spacer, so the item takes about 110.dp in each
   * direction.
   */
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.padding(55.dp))
  }
}
