package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp

/**
 * Composable function for the name fields of the employee enrollment form.
 *
 * @param eFname The mutable state for the first name.
 * @param eMname The mutable state for the middle name.
 * @param eLname The mutable state for the last name.
 */
@Composable
fun ColumnScope.EnrollNameFields(
    eFname: MutableState<String>,
    eMname: MutableState<String>,
    eLname: MutableState<String>,
) {
    // The 20 dp bottom padding separates the name group from whatever follows in the column.
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp)) {
        // Only the first name passes isReq = true; middle and last names are left optional.
        EnrollEmpTextFieldName(
            isReq = true,
            label = "First Name",
            imeAction = ImeAction.Next,
            cap = KeyboardCapitalization.Words,
            onValueChange = { eFname.value = it },
        )
        EnrollEmpTextFieldName(
            label = "Middle Name",
            imeAction = ImeAction.Next,
            cap = KeyboardCapitalization.Words,
            onValueChange = { eMname.value = it },
        )
        // Keyed on eLname so one handler instance survives recomposition; passing a different
        // state object creates a new handler.
        EnrollEmpTextFieldName(
            label = "Last Name",
            imeAction = ImeAction.Next,
            cap = KeyboardCapitalization.Words,
            onValueChange = remember(eLname) { LastNameChangeHandler(eLname) },
        )
    }
}
