/*
 * Turns epoch-millisecond times into display strings in the device's default locale, either as
 * spans relative to now or through fixed SimpleDateFormat patterns.
 */
package com.belnolia.smsapp.ui.utils

import android.content.Context
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Measures from the current clock at minute resolution with abbreviated units, so anything under a
 * minute old reads as zero minutes.
 */
fun Context.toDateString(time: Long): String {
    return DateUtils.getRelativeTimeSpanString(
        time,
        Date().time,
        DateUtils.MINUTE_IN_MILLIS,
        DateUtils.FORMAT_ABBREV_RELATIVE
    ).toString()
}

fun getDateFromLong(time: Long, format: String): String {
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    return sdf.format(Date(time))
}

fun Long.toDateTime(): String {
    val sendDate = Date(this)
    return  SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(sendDate)
}

fun getCurrentDateTime(): String {
    // Appends the raw millisecond count directly after the eight date digits with no separator,
    // and the two clock reads may differ slightly.
    return  SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(Date(System.currentTimeMillis())) + System.currentTimeMillis()
}

fun getLongToDate(format: String = "ddMMyyyy",date: Long = System.currentTimeMillis()): String {
    return  SimpleDateFormat(format, Locale.getDefault()).format(Date(date))
}

// Time captured once when this file's class is first loaded.
val currentDateTime: Long = Calendar.getInstance().timeInMillis
