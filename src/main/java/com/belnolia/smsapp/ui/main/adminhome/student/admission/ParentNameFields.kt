/*
 * Renders the parent part of the student admission form: required father and mother name fields in
 * one full-width column, with 20 dp of padding below it. Typed text goes through
 * FatherNameChangeHandler and MotherNameChangeHandler into the two caller-owned states, so whoever
 * holds those states sees each change.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.ui.main.adminhome.employee.enroll.EnrollEmpTextFieldName

/**
 * Typed as a composable function over ColumnScope, so it can be passed wherever column content is
 * expected. Both states are only written here and never read.
 */
internal class ParentNameFields(
    private val fatherNameState: MutableState<String>,
    private val motherNameState: MutableState<String>,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(
        scope: ColumnScope,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The handler is remembered with its state as the key, so recomposition reuses the
            // same instance unless a different state object is supplied.
            EnrollEmpTextFieldName(
                isReq = true,
                label = "Father Name",
                imeAction = ImeAction.Next,
                cap = KeyboardCapitalization.Words,
                onValueChange = remember(fatherNameState) { FatherNameChangeHandler(fatherNameState) }
            )
            // This field follows the same pattern: the handler is keyed on motherNameState and
            // marked as required.
            EnrollEmpTextFieldName(
                isReq = true,
                label = "Mother Name",
                imeAction = ImeAction.Next,
                cap = KeyboardCapitalization.Words,
                onValueChange = remember(motherNameState) { MotherNameChangeHandler(motherNameState) }
            )
        }
    }
}
