/*
 * Holds one vehicle record as plain immutable values that kotlinx.serialization can encode and
 * decode.
 */
package com.belnolia.smsapp.data.models.transport

import kotlinx.serialization.Serializable

/**
 * Each property name is used unchanged as its serialized key, and decoding fails if any key other
 * than otherinfo is missing, since only otherinfo has a default (null).
 */
@Serializable
data class Vehicle(
    val fueltypeid: Int,
    val fueltypename: String,
    val madeby: String,
    val modelno: String,
    val onrent: Boolean,
    val otherinfo: String? = null,
    val priority: Int,
    val regno: String,
    val seats: Int,
    val status: Int,
    val vehiclediscription: String,
    val vehiclenickname: String,
    val vehicletypecode: String,
    val vehicletypeid: Int,
    val vehicletypename: String,
    val webappid: String
)
