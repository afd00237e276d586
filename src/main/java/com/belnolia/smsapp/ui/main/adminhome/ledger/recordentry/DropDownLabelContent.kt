/*
 * Builds a row-scoped composable lambda showing a dropdown entry's text.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Renders only label.text; the id is not shown.
 */
internal fun DropDownLabelContent(
    label: com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData
): @Composable RowScope.() -> Unit = {
    Text(label.text)
}
