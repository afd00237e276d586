/*
 * Holds one fee configuration in a single record that kotlinx.serialization can encode and decode.
 */
package com.belnolia.smsapp.data.models.adminsettings.fee

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any of these keys is missing from the input.
 */
@Serializable
data class FeeSettings(
    val collectionprocess: Collectionprocess,
    val notification: Notification,
    val other: Other,
    val receiptnumber: Receiptnumber,
    val receipttype: Receipttype,
    val rules: Rules,
    val status: Int,
    val webappid: String,
    val paymentgateway: PaymentGatewayInfo
)
