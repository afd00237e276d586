/*
 * Builds the fee payment preview helpers: the pay button label, a toast warning when discount plus
 * payment exceed the payable amount, and a read-only date field backed by the platform
 * DatePickerDialog. The date field keeps two remembered strings, day-month-year for display and
 * year-month-day for the callback. Tapping the edit icon sets a flag that makes the next
 * composition build and show the dialog.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.payment

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import android.widget.Toast
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belnolia.smsapp.ui.main.adminhome.common.formatDoubleUpto2place
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * A positive remaining balance is shown through formatDoubleUpto2place. A zero or negative balance
 * falls back to payAmount in Kotlin's default Double text, so 500.0 prints as "500.0".
 */
internal fun payButtonTextInfo(remainingBal: Double, payAmount: Double): String {
    return if (remainingBal > 0.0) {
        "Pay With Balance of \u20b9 " + formatDoubleUpto2place(remainingBal)
    } else {
        "Pay  \u20b9 $payAmount"
    }
}

internal fun warningMsgOnAmountExceed(context: Context) {
    Toast.makeText(
        context,
        "Discount + Pay amount Can't be Greater than Payable amount",
        Toast.LENGTH_SHORT
    ).show()
}

@Composable
fun DatePickerDialogPay(
    date: String,
    label: String,
    onDateSelect: (String) -> Unit
) {
    // Both states are seeded from date only on first composition, so a later change to the date
    // argument is not picked up.
    val curDate = remember { mutableStateOf(date) }
    val displayCurDate = remember {
        mutableStateOf(
            curDate.value
        )
    }

    val isDatePickerShow = remember { mutableStateOf(false) }

    // onValueChange ignores input, so the text can change only through the picker callback.
    OutlinedTextField(
        value = displayCurDate.value,
        onValueChange = {},
        label = {
            Text(
                label,
                fontSize = 11.sp, style = MaterialTheme.typography.bodySmall
            )
        },
        leadingIcon = {
        },
        trailingIcon = {
            Box(modifier = Modifier
                .size(25.dp)
                .clip(CircleShape)
                .border(0.5.dp, mainColor, CircleShape)
                .clickable {
                    isDatePickerShow.value = true
                }, contentAlignment = Alignment.Center) {
                Icon(
                    Icons.Default.Edit,
                    contentDescription = "",
                    modifier = Modifier.size(17.dp),
                    tint = mainColor
                )
            }

        },
        colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = mainColor
        )
    )

    // The dialog is created and shown from composition while the flag is true. Both listeners
    // clear the flag so it is not shown again on recomposition.
    if (isDatePickerShow.value) {

        val mContext = LocalContext.current

        val datePickerDialog = DatePickerDialog(mContext)
        // DatePicker months are zero-based, hence month + 1. The parts are not zero-padded, so
        // single-digit days and months stay one digit.
        datePickerDialog.setOnDateSetListener { _: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
            displayCurDate.value = "${dayOfMonth}-${month + 1}-${year}"
            curDate.value =  "${year}-${month + 1}-${dayOfMonth}"
            // The flag is always true here, so this toggle sets it to false.
            isDatePickerShow.value = !isDatePickerShow.value

            onDateSelect(curDate.value)
        }

        // Capping maxDate at the current time blocks future dates.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.setOnDismissListener {
            isDatePickerShow.value = false
        }
        datePickerDialog.show()
    }
}
