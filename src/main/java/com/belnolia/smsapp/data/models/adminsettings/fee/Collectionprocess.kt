/*
 * Serializable settings record holding a Collectiontype, an enable flag, a message, and start and
 * end day numbers.
 */
package com.belnolia.smsapp.data.models.adminsettings.fee

import kotlinx.serialization.Serializable

@Serializable
data class Collectionprocess(
    val collectiontype: Collectiontype,
    val enable: Boolean,
    val enddayof: Int,
    val message: String,
    val startdayof: Int
)
