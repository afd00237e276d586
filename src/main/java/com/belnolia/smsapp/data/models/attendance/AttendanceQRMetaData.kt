package com.belnolia.smsapp.data.models.attendance

import kotlinx.serialization.Serializable

/**
 * qrtext is encoded into the kiosk's QR code; nextqrin is the minutes until the next code.
 */
@Serializable
data class AttendanceQRMetaData(
    val qrtext: String? = null,
    val nextqrin: Int? = null,
    val userenablebutton: Boolean? = null
)
