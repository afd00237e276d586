/*
 * A serializable bank-account record; all seven fields are required non-null strings, so decoding
 * fails if any is missing.
 */
package com.belnolia.smsapp.data.models.student

import kotlinx.serialization.Serializable

@Serializable
data class Bankdetails(
    val accountnumber: String,
    val address: String,
    val admissionid: String,
    val bankname: String,
    val banknameid: String,
    val ifsccode: String,
    val webappid: String
)
