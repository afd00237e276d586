package com.belnolia.smsapp.data.models.attendance

import kotlinx.serialization.Serializable

/**
 * status true means success; info then holds the result (the device registration GUID when a
 * kiosk registers), and message holds the server's text otherwise.
 */
@Serializable
data class AttendanceVerifyResponse(
    val status: Boolean? = null,
    val info: String? = null,
    val message: String? = null
)
