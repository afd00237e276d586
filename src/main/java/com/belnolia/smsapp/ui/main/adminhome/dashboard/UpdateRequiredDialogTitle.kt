/*
 * Dialog title saying an update is required, coloured onSurface and styled titleMedium from the
 * current MaterialTheme.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val updateRequiredDialogTitle :@Composable ()->Unit = {

    Text(
        "Update Required for this App",
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleMedium,
    )
}
