/*
 * Defines two composable lambdas that emit no UI, usable as empty slots.
 */
package com.belnolia.smsapp.ui.main.drawer

import androidx.compose.runtime.Composable

val emptyContent: @Composable () -> Unit = {}

val secondEmptyContent: @Composable () -> Unit = {}
