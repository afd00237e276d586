/*
 * Carries notice and SMS dashboard counts and percentages, all zero by default.
 */
package com.belnolia.smsapp.data.models.notice

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when the input omits a field.
 */
@Serializable
data class NoticeDashBoard (
    val noticecount : Int = 0,
    val smstransinqueue: Int = 0,
    val smstransscheduled: Int = 0,
    val totalsmstransaction: Int = 0,
    val noticepercentage: Double = 0.0,
    val smspercentage : Double = 0.0,
)
