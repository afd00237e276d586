/*
 * Holds one reusable composable lambda that shows the Delete label and is meant for a RowScope
 * content slot, such as a button.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsAssignmentDetailScreen {
    // Content of the delete button
    internal val deleteButtonContent: @Composable RowScope.() -> Unit = {
        Text("Delete")
    }
}
