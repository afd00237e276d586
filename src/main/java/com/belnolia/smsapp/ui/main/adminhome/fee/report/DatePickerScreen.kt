/*
 * Shows a bordered row with a calendar icon and the chosen date, and opens the platform
 * DatePickerDialog when the row is tapped. The dialog's callback writes the remembered
 * selectedDate text and then reports the numbers to onDateSelected.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.theme.mainColor
import java.util.Calendar

/**
 * A date field that opens the platform date picker on today's date. The pick is shown as
 * day-month-year and handed on as (day, month, year) with the month counted from 1.
 */
@Composable
fun DatePickerScreen(context: Context, onDateSelected: (Int, Int, Int) -> Unit) {
    // This is remembered without a key and starts empty, so the row reads "Select Date" until the
    // first pick.
    var selectedDate by remember { mutableStateOf("") }
    // The Calendar and the dialog are rebuilt on every recomposition. Each new dialog is preset to
    // the current day, so reopening after a pick starts on today and not on the last pick.
    val calendar = Calendar.getInstance()
    val datePickerDialog = DatePickerDialog(
        context,
        { _, year, month, day ->
            // DatePicker months are zero-based
            selectedDate = "$day-${month + 1}-$year"
            // The text and the callback get the same shifted month; a picker month of 0 reaches
            // the caller as 1.
            onDateSelected(day, month + 1, year)
        },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, Color.Gray, RoundedCornerShape(5.dp))
            .clickable(onClick = ShowDatePickerFirst(datePickerDialog))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_calender_dashboard),
            contentDescription = "",
            tint = mainColor
        )
        // ifEmpty shows the placeholder only while no date has been picked.
        Text(
            text = selectedDate.ifEmpty { "Select Date" },
            modifier = Modifier.padding(start = 8.dp)
        )
    }
}
