/*
 * Holds two reusable composable lambdas: an add icon with an empty content description, and a
 * circular loading spinner.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery.video

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ComposableSingletonsVideoGalleryDashboardScreenKt {
  internal var lambda_1: @Composable () -> Unit = {
    Icon(Icons.Filled.Add, "")
  }

  /**
   * No progress value is passed, so this draws the indeterminate, continuously spinning form of
   * the indicator.
   */
  internal var lambda_2: @Composable () -> Unit = {
    CircularProgressIndicator()
  }
}
