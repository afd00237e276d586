/*
 * Serializable shift record whose property names serve directly as its serialized keys.
 */
package com.belnolia.smsapp.data.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class Shiftdetail(
    val shifttypename: String,
    val webappid: String
)
