/*
 * Serializable session record: the property names double as the serialized keys, and the dates
 * stay unparsed strings.
 */
package com.belnolia.smsapp.data.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class Sessiondetail(
    val enddate: String,
    val sessionname: String,
    val startdate: String,
    val status: Int,
    val webappid: String
)
