/*
 * Serializable fee line item whose defaults let amount or description be missing during decoding.
 */
package com.belnolia.smsapp.data.models.feepreview

import kotlinx.serialization.Serializable

@Serializable
data class OtherItemsInfo(
    val amount: Double = 0.0,
    val description: String = ""
)
