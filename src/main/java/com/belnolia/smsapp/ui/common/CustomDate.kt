/*
 * Stores a date's day, month and year as strings and converts them to a LocalDate.
 */
package com.belnolia.smsapp.ui.common

import java.time.LocalDate

data class CustomDate(
    val date: String = "",
    val month: String = "",
    val year: String = "",
) {
    /**
     * Empty or non-numeric parts make toInt throw NumberFormatException.
     */
    fun toLocalDate(): LocalDate {
        return LocalDate.of(
            year.toInt(),
            month.toInt(),
            date.toInt()
        )
    }
}
