/*
 * Shows a label reading "Add " plus the current fnameState text, recomposing whenever that state
 * changes.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class AddEmployeeButtonLabel(
    private val fnameState: MutableState<String>
) {
    @Composable
    operator fun RowScope.invoke() {
        Text("Add ${fnameState.value}")

    }

}
