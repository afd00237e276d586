/*
 * Defines the admin top bar menu entries as a sealed class, each pairing a title string resource
 * id with a vector icon.
 */
package com.belnolia.smsapp.ui.main.adminhome

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector
import com.belnolia.smsapp.R

/**
 * title holds a resource id, so it must be resolved to text before display.
 */
sealed class TopBarMenu(val title: Int, val icon: ImageVector) {
    object PrinterSettings : TopBarMenu(R.string.printer_settings, Icons.Filled.Settings)
}
