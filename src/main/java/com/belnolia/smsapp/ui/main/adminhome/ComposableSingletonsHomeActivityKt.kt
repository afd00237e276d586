package com.belnolia.smsapp.ui.main.adminhome

import androidx.compose.runtime.Composable
import com.belnolia.smsapp.ui.main.adminhome.nav.AdminHomeNavHost
import com.belnolia.smsapp.ui.theme.AppTheme

object ComposableSingletonsHomeActivityKt {
  @JvmField
  val lambda1:@Composable () -> Unit = {AdminHomeNavHost()}

  /**
   * Wrapping lambda1 in AppTheme gives the nav host the theme's values.
   */
  @JvmField
  val lambda2:@Composable () -> Unit = {AppTheme(content=lambda1,)}
}
