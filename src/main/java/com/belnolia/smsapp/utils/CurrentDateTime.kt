package com.belnolia.smsapp.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CurrentDateTime {
    private const val STAMP = "yyyyMMddHHmmss"

    /** Now, as a sortable stamp such as "20261215203000". */
    fun getFormattedCurrentDateTime(): String = SimpleDateFormat(STAMP, Locale.getDefault()).format(Date())

    /** A stamp from [getFormattedCurrentDateTime] shown as "15 Dec 2026, 08:30 PM". */
    fun formatTimestampToCustomDateFormat(timestamp: String): String {
        val date = SimpleDateFormat(STAMP, Locale.getDefault()).parse(timestamp) ?: return timestamp
        return SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(date)
    }
}
