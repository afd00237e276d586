/*
 * Renders a dropdown row's fixed label as Text, called as a composable extension inside a
 * RowScope.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class DropDownItemLabel(private val label: String) {
    @Composable
    operator fun RowScope.invoke() {
        Text(text = label)
    }
}
