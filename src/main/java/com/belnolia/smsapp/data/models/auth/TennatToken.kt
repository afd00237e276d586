/*
 * Serializable pair of details and type strings, with the property names used as the serialized
 * keys.
 */
package com.belnolia.smsapp.data.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class TennatToken(
    val details: String,
    val type: String
)
