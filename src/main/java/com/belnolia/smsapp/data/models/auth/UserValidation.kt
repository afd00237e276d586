package com.belnolia.smsapp.data.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Payload keys that are absent take the defaults below; details, firsttime, type, role and
 * forceappupdate are required.
 */
@Serializable
data class UserValidation(
    val details: String,
    val firsttime: Boolean,
    val type: String,
    val isdeactivated: Boolean = false,
    @SerialName("androidversion") val andlatestversion: String="0.0",
    // Latest version of the android app
    val profilepicversion: String="1.0",
    // Version of the profile pic
    val role: String,
    val forceappupdate: Int,
   val webenabled: Boolean = false,
   val appenabled: Boolean = false
)
