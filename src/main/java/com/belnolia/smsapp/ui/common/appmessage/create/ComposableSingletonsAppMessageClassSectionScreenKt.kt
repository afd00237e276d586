/*
 * Holds one row-scoped composable lambda that shows an "Update" text, kept as an object val so it
 * is built once.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsAppMessageClassSectionScreenKt {
  internal val updateButtonContent: @Composable RowScope.() -> Unit =
      @Composable { Text(text = "Update") }
}
