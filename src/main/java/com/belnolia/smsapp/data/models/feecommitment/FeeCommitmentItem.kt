/*
 * One fee commitment record: eight required strings, encoded and decoded through
 * kotlinx.serialization.
 */
package com.belnolia.smsapp.data.models.feecommitment

import kotlinx.serialization.Serializable

/**
 * With no defaults, decoding fails whenever any field is absent.
 */
@Serializable
data class FeeCommitmentItem(
    val category: String,
    val commitment: String,
    val date: String,
    val datetime: String,
    val monthyear: String,
    val studentid: String,
    val time: String,
    val webappid: String
)
