/*
 * Pairs two required strings, details and type, for kotlinx.serialization encoding and decoding.
 */
package com.belnolia.smsapp.data.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class OTP(
    val details: String,
    val type: String,
    )
