/*
 * Serializable balance response; amount and both status fields are required strings, with no
 * defaults.
 */
package com.belnolia.smsapp.data.models.feeprevsessionbal

import kotlinx.serialization.Serializable

@Serializable
data class FeePrevBalResponse(
    val amount: String,
    val statustext: String,
    val staus: String)
