package com.belnolia.smsapp.data.models.auth

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * id is the user's id in whatever form the caller holds it (typed Any, like OtpOnBehalf's uid).
 */
@Serializable
data class LoginKey(
    @Contextual
    val id: Any
)
