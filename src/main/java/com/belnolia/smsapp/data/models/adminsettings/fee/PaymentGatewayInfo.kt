/*
 * Holds one payment gateway's settings as a serializable record, covering its identifiers,
 * credentials, endpoint, enable flags and transaction charge rates.
 */
package com.belnolia.smsapp.data.models.adminsettings.fee

import kotlinx.serialization.Serializable

/**
 * Decoding fails if any field without a default is missing, and with default encoder settings the
 * three charge fields are left out of the output when they are 0.0.
 */
@Serializable
data class PaymentGatewayInfo(
    val gatewayid: Int,
    val gatewaykeyid: String,
    val gatewaykeysecret: String,
    val gatewaymerchantid: String,
    val gatewayname: String,
    val gatewayurl: String,
    val ispaygatewayenable: Boolean,
    val istranschargefromcustomer: Boolean,
    // Optional in the serialized form; missing values default to 0.0
    val transchargeinpercentage: Double = 0.0,
    val transtaxinpercentage: Double = 0.0,
    val othertranschargeasfixamount: Double = 0.0
)
