/*
 * Serializable holder of two integers, a separator string and two boolean flags for receipt
 * numbering.
 */
package com.belnolia.smsapp.data.models.adminsettings.fee

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Receiptnumber(
@SerialName("date_mode_auto")
val dateModeAuto: Boolean,
val incrementby: Int,
val prefix: Boolean,
@SerialName("prefix_separator")
val prefixSeparator: String,
val startwith: Int
)
