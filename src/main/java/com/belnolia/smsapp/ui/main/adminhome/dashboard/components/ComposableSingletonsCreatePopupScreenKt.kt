/*
 * Holds one shared composable lambda that draws the filled Clear icon with an empty content
 * description, so every caller reuses the same instance.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCreatePopupScreenKt {
  val clearIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Clear, "")
  }
}
