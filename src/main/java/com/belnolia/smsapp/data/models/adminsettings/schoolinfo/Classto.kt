/*
 * Pairs a key with a value, both strings, in one kotlinx-serializable record.
 */
package com.belnolia.smsapp.data.models.adminsettings.schoolinfo

import kotlinx.serialization.Serializable

@Serializable
data class Classto(
    val key: String,
    val value: String
)
