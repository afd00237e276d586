package com.belnolia.smsapp.ui.common

import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeParseException

/**
 * The age today of someone born on [dateOfBirth] ("yyyy-MM-dd", with or without a time after it)
 * as (years, months, days); null when the date can't be read.
 */
fun calculateAgePart(dateOfBirth: String): Triple<Int, Int, Int>? {
    val birthDate = try {
        LocalDate.parse(dateOfBirth.take(10))
    } catch (e: DateTimeParseException) {
        return null
    }
    val age = Period.between(birthDate, LocalDate.now())
    return Triple(age.years, age.months, age.days)
}
