/*
 * Shows the given DatePickerDialog when invoked, as a no-argument click callback.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report

import android.app.DatePickerDialog

class ShowDatePickerFirst(private val datePickerDialog: DatePickerDialog) : () -> Unit {
    override fun invoke() {
        datePickerDialog.show()
    }
}
