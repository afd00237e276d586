/*
 * Holds composable lambdas as fields of one singleton object, so each is created once and can be
 * passed around as a value.
 */
package com.belnolia.smsapp.ui.main.adminhome

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object ComposableSingletonsTopBarKt {
  /**
   * The icon reads MaterialTheme.colorScheme.onPrimary at composition time, so its tint follows
   * the enclosing theme.
   */
  @JvmField
  val searchIcon:@Composable () -> Unit = {Icon(imageVector=Icons.Filled.Search,contentDescription=
      "Localized description",tint=MaterialTheme.colorScheme.onPrimary)}

  /**
   * Emits no UI when invoked.
   */
  @JvmField
  val lambda2:@Composable () -> Unit = {}

  @JvmField
  val lambda3:@Composable () -> Unit = {}
}
