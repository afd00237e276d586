/*
 * Renders the publish button's label from the assignment's published flag.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.belnolia.smsapp.data.models.assignments.AssignmentsItem

internal class PublishButtonText(private val data: AssignmentsItem) {
    @Composable
    fun invoke(scope: RowScope) {
        // A null flag counts as unpublished, so the button offers Publish; only true shows
        // Unpublish.
        val text = if (data.ispublished == true) "Unpublish" else "Publish"
        Text(text)
    }
}
