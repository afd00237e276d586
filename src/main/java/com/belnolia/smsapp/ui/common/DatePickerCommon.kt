/*
 * Shows a read-only outlined text field holding a date string, with a trailing edit button that
 * opens the platform DatePickerDialog. The field text and the dialog's visibility are two
 * remembered states local to this composable. Picking a date writes the field text as
 * day-month-year, closes the dialog and passes zero-padded day, month and year strings to
 * onDateSelect. Cancelling only closes the dialog.
 */
package com.belnolia.smsapp.ui.common

import android.app.DatePickerDialog
import android.util.Log
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.ui.theme.mainColor

@Composable
fun DatePickerCommon(date: String = "", label: String, onDateSelect: (String, String, String) -> Unit) {

    // Seeded from date only on first composition, because remember has no key; after that the
    // field shows only dates picked here.
    val cdate = remember {
        mutableStateOf(date)
    }

    val isDatePickerShow = remember {
        mutableStateOf(false)
    }

    OutlinedTextField(
        value = cdate.value,
        onValueChange = {},
        modifier = Modifier.fillMaxWidth(),
        readOnly = true,
        label = { Text(text = label, color = mainColor) },
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.DateRange,
                contentDescription = "",
                tint = mainColor
            )
        },
        trailingIcon = {
            Box(contentAlignment = Alignment.Center, modifier = Modifier
                .size(25.dp)
                .clip(CircleShape)
                .border(.5.dp, mainColor, CircleShape)
                .clickable {
                    // Flips the flag that the dialog block below reads.
                    isDatePickerShow.value = !isDatePickerShow.value
                }){
                Icon(
                    imageVector = Icons.Default.Edit,
                    contentDescription = "",
                    Modifier.size(17.dp),
                    tint = mainColor
                )
            }

        },
        colors = TextFieldDefaults.outlinedTextFieldColors(focusedBorderColor = mainColor)
    )

    if (isDatePickerShow.value){
        val context = LocalContext.current
        // Built without a date, so it opens on the platform's current date.
        val dialog = DatePickerDialog(context)

        dialog.setOnDateSetListener{ _, year, monthOfYear, dayOfMonth ->
            val month = if(monthOfYear + 1 < 10) "0${monthOfYear + 1}".toInt() else monthOfYear + 1
            val day = if(dayOfMonth < 10) "0$dayOfMonth".toInt() else dayOfMonth
            cdate.value = "$day-$month-$year"
            isDatePickerShow.value = !isDatePickerShow.value
            Log.d("Date", "$day,$month,$year")
            // Padding happens here: day 5 and month 3 are passed as "05" and "03", while the field
            // text stays 5-3-year.
            onDateSelect("${if( day < 10) "0" else ""}$day", "${if( month >= 10) "" else "0"}$month", "$year")

        }

        // Only clears the flag; a chosen date is reported through the set listener instead.
        dialog.setOnCancelListener {
            isDatePickerShow.value = false
        }

        dialog.show()
    }

}
