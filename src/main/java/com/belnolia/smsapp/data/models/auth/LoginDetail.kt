/*
 * Pairs a user string with a password string for kotlinx.serialization encoding.
 */
package com.belnolia.smsapp.data.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class LoginDetail(
    val user: String,
    val password :String,
    )
