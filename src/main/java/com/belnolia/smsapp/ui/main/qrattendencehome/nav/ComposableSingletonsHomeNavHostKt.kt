/*
 * Holds a shared, reusable composable lambda that draws nothing when it is invoked as content.
 */
package com.belnolia.smsapp.ui.main.qrattendencehome.nav

import androidx.compose.runtime.Composable

internal object ComposableSingletonsHomeNavHostKt {
  /**
   * Empty composable content.
   */
  public
  val emptyContent:  @Composable() () -> Unit
 = {}
}
