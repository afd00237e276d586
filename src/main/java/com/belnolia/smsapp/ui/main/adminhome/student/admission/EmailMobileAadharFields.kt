/*
 * Lays out the email, mobile and Aadhar inputs as one column inside the caller's column, each
 * field writing its text into its own shared state through a small handler object. The handlers
 * are remembered against their state, so one instance serves every recomposition until that state
 * object changes.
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.ui.main.adminhome.employee.enroll.EnrollEmpTextFieldName

internal class EmailMobileAadharFields(
    private val sEmailDelegate: MutableState<String>,
    private val sMobDelegate: MutableState<String>,
    private val sAadharDelegate: MutableState<String>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Keying remember on the state returns the same handler object on each recomposition,
            // so the field receives an unchanged callback.
            EnrollEmpTextFieldName(
                true, "Email", type = KeyboardType.Email, imeAction = ImeAction.Next,
                onValueChange = remember(sEmailDelegate) { EmailChangeHandler(sEmailDelegate) }
            )
            // Mobile is capped at 10 and Aadhar at 12 through maxLength; the email field passes no
            // limit.
            EnrollEmpTextFieldName(
                true, "Mobile", type = KeyboardType.Phone, imeAction = ImeAction.Next, maxLength = 10,
                onValueChange = remember(sMobDelegate) { MobileChangeHandler(sMobDelegate) }
            )
            EnrollEmpTextFieldName(
                true, "Aadhar No.", type = KeyboardType.Number, imeAction = ImeAction.Next, maxLength = 12,
                onValueChange = remember(sAadharDelegate) { AadharChangeHandler(sAadharDelegate) }
            )
        }
    }
}
