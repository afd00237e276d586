/*
 * Supplies the text for the syllabus dialog's confirm button, chosen by whether an existing item
 * was passed in.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.belnolia.smsapp.data.models.syllabus.SyllabusInfoItem

internal class AddSyllabusPopupDialogButtonLabel(
    private val item: SyllabusInfoItem?,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // A null item means a new syllabus is being entered.
        Text(if (item == null) "Add" else "Update")
    }
}
