/*
 * Holds five reusable composable lambdas, each drawing a loading indicator: four show
 * FullScreenProgressbar and one shows a plain CircularProgressIndicator.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery.detail

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import com.belnolia.smsapp.ui.common.FullScreenProgressbar

object ComposableSingletonsGalleryDetailScreenKt {
  internal var lambda_1: @Composable () -> Unit = {
    FullScreenProgressbar()
  }

  internal var lambda_2: @Composable () -> Unit = {
    FullScreenProgressbar()
  }

  internal var lambda_3: @Composable () -> Unit = {
    FullScreenProgressbar()
  }

  /**
   * Unlike the other four, this lambda draws only the bare spinner rather than the full-screen
   * progress bar.
   */
  internal var lambda_4: @Composable () -> Unit = {
    CircularProgressIndicator()
  }

  internal var lambda_5: @Composable () -> Unit = {
    FullScreenProgressbar()
  }
}
