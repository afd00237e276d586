/*
 * Writes a picked date into eJDate as year, month and day joined by hyphens.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.detail

import androidx.compose.runtime.MutableState

internal fun eJDateSelected(
    eJDate: MutableState<String>,
    day: String,
    month: String,
    year: String
) {
    // Parts are used exactly as passed, with no padding or range check.
    eJDate.value = "$year-$month-$day"
}
