/*
 * Fixed Compose labels for the printer settings dialog, each held once in this object and shared
 * by every caller. The bold "Close" label uses titleMedium, and the two Bluetooth labels are drawn
 * in white.
 */
package com.belnolia.smsapp.ui.main.adminhome.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.Composable

public object ComposableSingletonsPrinterSettingsDialogKt {
  internal val closeButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Close", fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style =
        MaterialTheme.typography.titleMedium)
  }

  /**
   * This label uses the smaller titleSmall style, while the other two labels use titleMedium.
   */
  internal val bluetoothOffButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "OFF", color = Color.White, style = MaterialTheme.typography.titleSmall)
  }

  internal val scanBluetoothButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Scan Blutooth", color = Color.White, style =
        MaterialTheme.typography.titleMedium)
  }
}
