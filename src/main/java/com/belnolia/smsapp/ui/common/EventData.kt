/*
 * Holds one event's name, type, date and display colour as a value.
 */
package com.belnolia.smsapp.ui.common

import androidx.compose.ui.graphics.Color
import java.time.LocalDate

data class EventData(
    val eventName: String,
    val eventType: String,
    val eventDate: LocalDate,
    val eventColor: Color
)
