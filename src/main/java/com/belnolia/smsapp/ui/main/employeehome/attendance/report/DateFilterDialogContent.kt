/*
 * Renders the date filter dialog body: a title, a date picker that writes into the caller-owned
 * selectedDate state, and a button that confirms that date. Because the state lives with the
 * caller, the picker and the button share it, and the button's enabled state updates on
 * recomposition after each pick.
 */
package com.belnolia.smsapp.ui.main.employeehome.attendance.report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.ui.common.DatePickerCommon

class DateFilterDialogContent(val selectedDate: MutableState<String>, val onConfirm: (date: String) -> Unit, val onDismiss: () -> Unit) {
    @Composable
    fun ColumnScope.Content()  {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = "Select Date")
            HorizontalDivider(modifier = Modifier.padding(vertical = 5.dp))
            Spacer(modifier = Modifier.height(20.dp))
            DatePickerCommon(
                label = "Select Filter Date",
                onDateSelect = {day, month, year ->
                    selectedDate.value = "$year-$month-$day"
                },
            )
            Spacer(modifier = Modifier.height(20.dp))
            Button(
                onClick = {
                    onConfirm(selectedDate.value)
                    onDismiss()
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = selectedDate.value.isNotEmpty()
            ) {
                Text(text = "Set Date")
            }

        }
    }
}
