package com.belnolia.smsapp.data.models.auth

import kotlinx.serialization.Serializable

/**
 * Asks for a login OTP on behalf of the user described by loginAs.
 */
@Serializable
data class LoginRequest(
    val loginAs: LoginCred
)
