/*
 * Renders five text fields for editing an employee's first, middle and last names, mother tongue
 * and spouse or father name, each bound two-way to a MutableState that the caller owns. Each field
 * reads its current state and shows null as an empty string. Each edit writes the new text
 * straight back into that state, so the caller sees the change on its next read and recomposition
 * redraws the field with it.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.ui.main.adminhome.employee.enroll.EnrollEmpTextFieldName

@Composable
fun ColumnScope.EmployeeEditScreenColumnContent(
    eFnameState: MutableState<String?>,
    eMnameState: MutableState<String?>,
    eLnameState: MutableState<String?>,
    eMotherTongueState: MutableState<String?>,
    eSpoFathState: MutableState<String?>
) {
    // The 20dp bottom padding separates this block from whatever the caller places below it, while
    // the other sides stay flush.
    Column( modifier = Modifier
        .fillMaxWidth()
        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // A null state is only displayed as empty; once the user types, the state holds a non-null
        // string, even if it is then cleared to empty.
        EnrollEmpTextFieldName(value = eFnameState.value?:"", label = "First Name",
            imeAction = ImeAction.Next, cap = KeyboardCapitalization.Words,
            onValueChange = { eFnameState.value = it })
        EnrollEmpTextFieldName(value = eMnameState.value?:"", label = "Middle Name",
            imeAction = ImeAction.Next, cap = KeyboardCapitalization.Words,
            onValueChange = { eMnameState.value = it })
        EnrollEmpTextFieldName(value = eLnameState.value?:"", label = "Last Name",
            imeAction = ImeAction.Next, cap = KeyboardCapitalization.Words,
            onValueChange = { eLnameState.value = it })
        EnrollEmpTextFieldName(value = eMotherTongueState.value?:"", label = "Mother Tongue",
            imeAction = ImeAction.Next, cap = KeyboardCapitalization.Words,
            onValueChange = { eMotherTongueState.value = it })

        EnrollEmpTextFieldName(value = eSpoFathState.value?:"", label = "Spouse / Father Name",
            imeAction = ImeAction.Next, cap = KeyboardCapitalization.Words,
            onValueChange = { eSpoFathState.value = it })
    }
}
