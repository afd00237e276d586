package com.belnolia.smsapp.data.models.attendance

import kotlinx.serialization.Serializable

/**
 * Today's punch-in and punch-out times as text; null or empty when not marked yet.
 */
@Serializable
data class EmpAttendancePunch(
    val todaypunchin: String? = null,
    val todaypunchout: String? = null
)
