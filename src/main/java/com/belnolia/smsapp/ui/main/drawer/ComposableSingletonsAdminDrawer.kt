package com.belnolia.smsapp.ui.main.drawer

import androidx.compose.runtime.Composable

/**
 * Emits nothing when composed.
 */
val lambda1: @Composable () -> Unit = {}

/**
 * Also emits nothing.
 */
val lambda2: @Composable () -> Unit = {}
