/*
 * Pairs a read-only outlined field with the platform DatePickerDialog. Two remembered flags drive
 * it: cdate holds the displayed text, and isDatePickerShow decides whether the dialog effect is
 * composed. The dialog is built and shown inside a DisposableEffect. Its set and cancel listeners
 * clear the flag, which removes the effect, and the effect's disposal dismisses the dialog.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import android.app.DatePickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Read-only date field for a report's date parameter. It starts with date; a date picked in the
 * dialog is shown and passed to onDateSelect as yyyy-MM-dd.
 */
@Composable
fun DatePickerDialogCustom(date: String, label: String, onDateSelect: (String) -> Unit) {
    // remember has no key, so this is seeded once and later values of date are not shown.
    val cdate = remember { mutableStateOf(date) }
    val isDatePickerShow = remember { mutableStateOf(false) }

    OutlinedTextField(
        value = cdate.value,
        onValueChange = DatePickerDialogCustomOnChange,
        modifier = Modifier.fillMaxWidth(),
        readOnly = true,
        label = if (label.isEmpty()) dateLabel else { { androidx.compose.material.Text(label, color = mainColor) } },
        trailingIcon = {
            androidx.compose.foundation.layout.Box(
                modifier = Modifier.clickable(onClick = DatePickerToggle(isDatePickerShow))
            ) {
                calendarIcon()
            }
        },
        colors = TextFieldDefaults.outlinedTextFieldColors(focusedBorderColor = mainColor)
    )

    if (isDatePickerShow.value) {
        val context = LocalContext.current
        // Lets the listener, created once per effect, call the newest onDateSelect even if the
        // caller passes a new lambda.
        val currentOnDateSelect = rememberUpdatedState(onDateSelect)
        DisposableEffect(context) {
            // The context-only constructor opens on today's date, not on the date in cdate.
            val dialog = DatePickerDialog(context)
            // monthOfYear is zero-based and gets shifted by one, with zero padding. For example,
            // month index 0 and day 7 give "-01-07" after the year.
            dialog.setOnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                val picked = "%04d-%02d-%02d".format(year, monthOfYear + 1, dayOfMonth)
                cdate.value = picked
                // Clearing the flag removes this effect on the next composition, and onDispose
                // then dismisses the dialog.
                isDatePickerShow.value = false
                currentOnDateSelect.value(picked)
            }
            // Cancelling also clears the flag, so the icon can open the dialog again.
            dialog.setOnCancelListener { isDatePickerShow.value = false }
            dialog.show()
            // Also runs when the context key changes or the field leaves composition, so the
            // dialog never outlives the field.
            onDispose { dialog.dismiss() }
        }
    }
}
