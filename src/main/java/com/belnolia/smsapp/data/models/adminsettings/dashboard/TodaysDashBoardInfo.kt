/*
 * Three integer counts, read from JSON; no field has a default, so each key must be present.
 */
package com.belnolia.smsapp.data.models.adminsettings.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class TodaysDashBoardInfo(
    val birthdaycount: Int,
    val feecount: Int,
    val leavecount: Int
)
