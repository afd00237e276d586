package com.belnolia.smsapp.ui.common.studentscardview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared composable lambdas used by the student info card group list.
 */
object ComposableSingletonsStudentInfoCardGroupKt {
  /**
   * Padding applies to all four sides, so this empty spacer takes up 110dp in each direction.
   */
  internal val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.padding(55.dp))
  }
}
