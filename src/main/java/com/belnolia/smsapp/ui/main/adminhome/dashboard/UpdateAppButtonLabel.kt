/*
 * RowScope button label showing the fixed text "Update App" with default styling.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val updateAppButtonLabel :@Composable RowScope.()->Unit = {
    Text(text = "Update App")
}
