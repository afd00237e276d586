/*
 * Shows a drop-down entry's label text as Compose Text.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

class DropDownCategoryItemText(
    private val label: DropDownItemData
) {
    @Composable
    fun RowScope.Content() {
        Text(text = label.text)
    }
}
