/*
 * A serializable key/value string pair for a shift; both fields lack defaults, so decoding
 * requires both.
 */
package com.belnolia.smsapp.data.models.adminsettings.schoolinfo

import kotlinx.serialization.Serializable

@Serializable
data class Shift(
    val key: String,
    val value: String
)
