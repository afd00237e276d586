package com.belnolia.smsapp.ui.main.adminhome

import androidx.compose.runtime.Composable
import com.belnolia.smsapp.ui.main.adminhome.nav.AdminHomeNavHost
import com.belnolia.smsapp.ui.theme.AppTheme

object ComposableSingletonsHomeActivityKt {
  @JvmField
  val adminHomeNavHostContent:@Composable () -> Unit = {AdminHomeNavHost()}

  /**
   * Wrapping adminHomeNavHostContent in AppTheme gives the nav host the theme's values.
   */
  @JvmField
  val themedAdminHomeContent:@Composable () -> Unit = {AppTheme(content=adminHomeNavHostContent,)}
}
