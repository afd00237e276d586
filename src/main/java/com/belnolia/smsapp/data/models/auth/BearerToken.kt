/*
 * Models an auth token response decoded by kotlinx.serialization, carrying the token, its type,
 * role, refresh token and password-reset flag.
 */
package com.belnolia.smsapp.data.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The refreshtoken key may be missing and then decodes as empty, while every other field must be
 * present.
 */
@Serializable
data class BearerToken(
    @SerialName("refreshtoken")
    val refreshToken: String = "",
    val token: String,
    val type: String,
    val role: String,
    val passwordreset: Boolean
)
