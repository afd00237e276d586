/*
 * Pairs a reason text with a LocalDateTime, which has no time zone.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.commitment

import java.time.LocalDateTime

data class CommitmentData(
    val reason: String,
    val dateTime: LocalDateTime
)
