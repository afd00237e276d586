/*
 * Holds the same key and value string pair as Gender; as a data class, equality compares both
 * strings.
 */
package com.belnolia.smsapp.data.models.adminsettings.schoolinfo

import kotlinx.serialization.Serializable

@Serializable
data class Medium(
    val key: String,
    val value: String
)
