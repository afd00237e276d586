/*
 * Shows a drop-down entry inside a row as plain text and ignores its id.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.DropDownStringItemText(label: DropDownItemData) {
    Text(label.text)
}
