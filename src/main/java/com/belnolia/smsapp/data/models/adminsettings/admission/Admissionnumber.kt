/*
 * Holds a kotlinx.serialization settings record, mapping four snake_case keys to camelCase
 * properties through SerialName, while the other fields use their property names as keys.
 */
package com.belnolia.smsapp.data.models.adminsettings.admission

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the eight properties has a default, so decoding fails with a missing-field error unless
 * every key is present.
 */
@Serializable
data class Admissionnumber(
    @SerialName("date_mode_auto")
    val dateModeAuto: Boolean,
    val incrementby: Int,
    val minlength: Int,
    @SerialName("number_mode_auto")
    val numberModeAuto: Boolean,
    val prefix: Boolean,
    @SerialName("prefix_separator")
    val prefixSeparator: String,
    val startwith: Int,
    @SerialName("temp_no_first")
    val tempNoFirst: Boolean
)
