/*
 * Lays out three required contact text fields in a full-width column, each wired to its own
 * caller-owned state through a small callback object. Typing flows from a field into EmailChanged,
 * MobileChanged or AadharChanged, which write the new text into the matching state. Nothing here
 * reads those states.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

// Card content holding the email, mobile and Aadhar input fields
internal class ContactFields(private val eEmail: MutableState<String>,
                            private val eMob: MutableState<String>,
                            private val eAadhar: MutableState<String>) {

    /**
     * Declared as a ColumnScope extension, so it can only be invoked from inside a column's
     * content.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // remember keyed on the state keeps one callback across recompositions and builds a
            // new one only when a different state object is passed in.
            EnrollEmpTextFieldName(
                isReq = true, label = "Email", type = KeyboardType.Email, imeAction = ImeAction.Next,
                onValueChange = remember(eEmail) { EmailChanged(eEmail) }
            )

            EnrollEmpTextFieldName(
                isReq = true, label = "Mobile", type = KeyboardType.Phone, imeAction = ImeAction.Next,
                maxLength = 10,
                onValueChange = remember(eMob) { MobileChanged(eMob) }
            )

            EnrollEmpTextFieldName(
                isReq = true, label = "Aadhar No.", type = KeyboardType.Number, imeAction = ImeAction.Next,
                maxLength = 12,
                onValueChange = remember(eAadhar) { AadharChanged(eAadhar) }
            )
        }
    }
}
