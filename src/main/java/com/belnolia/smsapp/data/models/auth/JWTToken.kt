/*
 * Holds the nbf and exp values as Longs; decoding with kotlinx.serialization fails if either field
 * is absent.
 */
package com.belnolia.smsapp.data.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class JWTToken(
    val nbf: Long,
    val exp: Long,
    )
