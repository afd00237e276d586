/*
 * Composable button content that shows "Update" followed by the first name read from the given
 * state. The label is rebuilt with the current first name on each recomposition.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class UpdateButtonLabel(
    private val eFname: MutableState<String>
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(buttonScope: RowScope) {
        Text("Update ${EmployeeEditScreenStates.readFname(eFname)}")
    }
}
