/*
 * Pairs a key string with a value string; kotlinx serialization uses both property names as field
 * names.
 */
package com.belnolia.smsapp.data.models.adminsettings.schoolinfo

import kotlinx.serialization.Serializable

@Serializable
data class Gender(
    val key: String,
    val value: String
)
