/*
 * Holds the four counts shown in the admin dashboard's highlights for today.
 */
package com.belnolia.smsapp.data.models.admindashboard

import kotlinx.serialization.Serializable

@Serializable
data class Todayshighlight(
    val birthdaycount: Int,
    val feecount: Int,
    val leavecount: Int,
    val eventscount: Int
)
