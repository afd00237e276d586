/*
 * Serializable record of a receipt number and transaction ids; the gateway id is optional.
 */
package com.belnolia.smsapp.data.models.feepay

import kotlinx.serialization.Serializable

/**
 * When decoding, a missing gatewaytransactionid becomes null through its default value.
 */
@Serializable
data class PaymentResponse(
    val receiptno: String,
    val transactionid: String,
    val gatewaytransactionid: String? = null
)
