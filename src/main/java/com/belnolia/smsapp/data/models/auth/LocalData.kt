/*
 * Holds a user's tokens, school, shift, session, role and profile details as one record that
 * kotlinx.serialization can encode and decode.
 */
package com.belnolia.smsapp.data.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys tenanttoken and userid fill tennattoken and userID; the first eight fields are
 * required when decoding, while the defaulted ones may be absent.
 */
@Serializable
data class LocalData(
    @SerialName("tenanttoken")
    val tennattoken:String,
    val username:String,
    @SerialName("userid")
    val userID:String,
    val schoolname:String,
    val shift:String,
    val session:String,
    val accesstoken:String,
    val role:String,
    val profilepicname:String="",
    val profilepicversion:String="1.0",
    val address:String="",
    val city:String="",
    val pin:String="",
    val state:String="",
    val country:String="",
    val mobile:String="",
    val email:String="",
    val qrdeviceregguid: String = "",
    val configurationjson: String = ""
)
