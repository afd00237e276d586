/*
 * Lays out three text inputs, for address, landmark and pincode, in a top-aligned, full-width
 * column. Each input is bound two-way to a MutableState owned by the caller. Every edit is written
 * straight back into that state, so the caller reads the current values from those holders. The
 * form keeps no state of its own.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.ui.main.adminhome.employee.enroll.EnrollEmpTextFieldName

@Composable
fun AddressFormFields(
    address: MutableState<String>,
    landmark: MutableState<String>,
    pincode: MutableState<String>
) {
    // Only the bottom edge is padded, leaving 20dp between the last field and whatever follows the
    // column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Address and landmark both ask for word capitalization, so for example each word of "main
        // road" starts uppercase on keyboards that honour it.
        EnrollEmpTextFieldName(
            label = "Address",
            value = address.value ?: "",
            imeAction = ImeAction.Next,
            cap = KeyboardCapitalization.Words,
            onValueChange = {
                address.value = it
            }
        )
        EnrollEmpTextFieldName(
            label = "Landmark",
            value = landmark.value ?: "",
            imeAction = ImeAction.Next,
            cap = KeyboardCapitalization.Words,
            onValueChange = {
                landmark.value = it
            }
        )
        // Pincode requests a numeric keyboard and passes maxLength 6 to the shared field, while
        // onValueChange stores whatever text it receives.
        EnrollEmpTextFieldName(
            label = "Pincode",
            value = pincode.value ?: "",
            type = KeyboardType.Number,
            imeAction = ImeAction.Next,
            maxLength = 6,
            onValueChange = {
                pincode.value = it
            }
        )
    }
}
