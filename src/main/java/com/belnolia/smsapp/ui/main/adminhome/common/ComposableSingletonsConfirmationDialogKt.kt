/*
 * Fixed Compose content for the confirmation dialog: a close icon, three bold, centred button
 * labels ("Close", "Print", "Send WhatsApp Copy") and an empty composable. Each piece is held in a
 * val of this object, so every caller reuses one shared lambda instance instead of building a new
 * one on each recomposition.
 */
package com.belnolia.smsapp.ui.main.adminhome.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.belnolia.smsapp.R

public object ComposableSingletonsConfirmationDialogKt {
  /**
   * The icon has the content description "Close" so screen readers can announce it.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_baseline_close_24), contentDescription =
        "Close")
  }

  /**
   * The RowScope receiver means this label can only be placed inside a Row-based slot, such as a
   * button's content.
   */
  internal val `lambda-2`: @Composable RowScope.() -> Unit = {
    Text(text = "Close", fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style =
        MaterialTheme.typography.titleMedium)
  }

  internal val `lambda-3`: @Composable RowScope.() -> Unit = {
    Text(text = "Print", fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style =
        MaterialTheme.typography.titleMedium)
  }

  internal val `lambda-4`: @Composable RowScope.() -> Unit = {
    Text(text = "Send WhatsApp Copy", fontWeight = FontWeight.Bold, textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleMedium)
  }

  // Intentionally draws nothing.
  internal val `lambda-5`: @Composable () -> Unit = {
  }
}
