/*
 * Holds composable lambdas for the pay preview's button labels and confirmation dialog title.
 * Because they are object properties, each one is created once and every use passes the same
 * lambda instance.
 */
package com.belnolia.smsapp.ui.main.studenthome.fee.paypreview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object PayPreviewSingletons {
    /**
     * The RowScope receiver matches the content slot of Material3 buttons.
     */
    val payFeeButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "Pay Fee")
    }
    val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "Cancel")
    }
    /**
     * Colour and style come from the MaterialTheme in effect where the title is composed.
     */
    val confirmDialogTitle: @Composable () -> Unit = {
        Text(
            text = "Are you sure you want to proceed ?",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
