/*
 * Builds the row content for the expense dialog's button, labelled "Update" when editing and "Add"
 * otherwise.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal fun addExpenseButtonLabel(
    isEdit: Boolean
): @Composable RowScope.() -> Unit = {
    Text(if (isEdit) "Update" else "Add")
}
