/*
 * Defines reusable Compose lambdas for upload and delete confirmations: button labels take a
 * RowScope receiver so they fit Material3 button content slots, while dialog titles are plain
 * composables.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val uploadButtonLabel: @Composable RowScope.() -> Unit = { Text(text = "Upload") }

val cancelButtonLabel: @Composable RowScope.() -> Unit = { Text(text = "Cancel") }

/**
 * Colour and typography are read from MaterialTheme when the lambda is composed, so the title
 * follows whatever theme encloses it.
 */
val uploadDialogTitle = @Composable {
    Text(
        text = "Are you sure you want to Upload ?",
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleMedium,
    )
}

val deleteButtonLabel: @Composable RowScope.() -> Unit = { Text(text = "Delete") }

val cancelDeleteButtonLabel: @Composable RowScope.() -> Unit = { Text(text = "Cancel") }


val deleteDialogTitle = @Composable {
    Text(
        text = "Are you sure you want to Delete Attachment ?",
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleMedium,
    )
}


/**
 * Renders the same text as cancelButtonLabel and cancelDeleteButtonLabel, but editing one leaves
 * the others unchanged.
 */
val cancelPublishButtonLabel: @Composable RowScope.() -> Unit = { Text(text = "Cancel") }
