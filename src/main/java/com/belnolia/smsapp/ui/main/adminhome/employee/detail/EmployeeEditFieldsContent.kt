/*
 * Supplies the contact and identity inputs of an employee edit form as a composable lambda that a
 * caller places inside a column-scoped container. Five caller-owned MutableState holders back the
 * Email, Mobile, Alternate Mobile, Aadhaar and PAN fields. Each field shows the value read through
 * EmployeeEditScreenStates and gets a change handler that wraps the same state. Typed text
 * therefore goes back into the caller's state, and recomposition redisplays it.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.ui.main.adminhome.employee.enroll.EnrollEmpTextFieldName

/**
 * Holds references to the caller's state holders rather than copies of the text. Passing a
 * different holder for a field changes that field's remember key, so a fresh handler is built for
 * it.
 */
internal class EmployeeEditFieldsContent(
    private val eEmail: MutableState<String>,
    private val eMob: MutableState<String>,
    private val eAlterMob: MutableState<String>,
    private val eAadhar: MutableState<String>,
    private val ePan: MutableState<String>
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(cardScope: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
        ) {
            // The remember call, keyed on the state, reuses one handler instance across
            // recompositions. The text field keeps a stable callback until the state object itself
            // is swapped.
            EnrollEmpTextFieldName(
                label = "Email",
                value = EmployeeEditScreenStates.readEmail(eEmail),
                type = KeyboardType.Email,
                imeAction = ImeAction.Next,
                onValueChange = remember(eEmail) { EmailChangeHandler(eEmail) }
            )
            // The two phone fields pass a maxLength of 10 and the Aadhaar field passes 12;
            // EnrollEmpTextFieldName decides how that limit is applied.
            EnrollEmpTextFieldName(
                label = "Mobile",
                value = EmployeeEditScreenStates.readMob(eMob),
                type = KeyboardType.Phone,
                imeAction = ImeAction.Next,
                maxLength = 10,
                onValueChange = remember(eMob) { MobileChangeHandler(eMob) }
            )
            EnrollEmpTextFieldName(
                label = "Alternate Mobile",
                value = EmployeeEditScreenStates.readAlterMob(eAlterMob),
                type = KeyboardType.Phone,
                imeAction = ImeAction.Next,
                maxLength = 10,
                onValueChange = remember(eAlterMob) { AlterMobileChangeHandler(eAlterMob) }
            )
            EnrollEmpTextFieldName(
                label = "Aadhaar No.",
                value = EmployeeEditScreenStates.readAadhar(eAadhar),
                type = KeyboardType.Number,
                imeAction = ImeAction.Next,
                maxLength = 12,
                onValueChange = remember(eAadhar) { AadharChangeHandler(eAadhar) }
            )
            // This is the last field, so ImeAction.Done ends the chain of Next actions from the
            // fields above, and the keyboard is asked for capital letters.
            EnrollEmpTextFieldName(
                label = "PAN No.",
                value = EmployeeEditScreenStates.readPan(ePan),
                type = KeyboardType.Text,
                imeAction = ImeAction.Done,
                cap = KeyboardCapitalization.Characters,
                maxLength = 10,
                onValueChange = remember(ePan) { PanChangeHandler(ePan) }
            )
        }
    }
}
