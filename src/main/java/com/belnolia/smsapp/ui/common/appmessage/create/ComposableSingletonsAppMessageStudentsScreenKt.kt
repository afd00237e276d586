/*
 * Holds one row-scoped composable lambda showing an "Update" text, stored as an object val so it
 * is created once.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsAppMessageStudentsScreenKt {
  internal val updateButtonContent: @Composable RowScope.() -> Unit =
      @Composable { Text(text = "Update") }
}
