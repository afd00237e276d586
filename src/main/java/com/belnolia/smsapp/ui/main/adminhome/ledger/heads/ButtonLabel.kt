/*
 * Renders the submit button label for a ledger head form inside a row: editing shows Update,
 * creating shows Add.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.heads

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class ButtonLabel(private val isEdit: Boolean) {
    @Composable
    fun RowScope.Content() {
        Text(text = if (isEdit) "Update" else "Add")
    }
}
