/*
 * Renders a label of "Add " plus the current first-name value; reading the state here recomposes
 * the label when it changes.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class AddButtonText(
    private val sFnameDelegate: MutableState<String>,
) {
    @Composable
    operator fun RowScope.invoke() {
        Text("Add " + sFnameDelegate.value)
    }
}
