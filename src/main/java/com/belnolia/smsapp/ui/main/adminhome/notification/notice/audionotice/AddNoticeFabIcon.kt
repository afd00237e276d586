/*
 * Holds a composable lambda that draws the filled Add material icon, usable as a ready-made
 * content slot.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val addNoticeFabIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Add, contentDescription = "")
}
