/*
 * Serializable receipt type pairing a name with a webappid; both keys are required when decoding.
 */
package com.belnolia.smsapp.data.models.adminsettings.fee

import kotlinx.serialization.Serializable

@Serializable
data class Receipttype(
    val name: String,
    val webappid: String
)
