package com.belnolia.smsapp.data.models.attendance

import kotlinx.serialization.Serializable

/**
 * A phone or kiosk with its place, as sent when a kiosk registers or an employee scans the QR code.
 * Every field is nullable; id and the two dates are the server's, so the app sends them as null.
 * The positional order is the one RegisterDeviceAction uses.
 */
@Serializable
data class AttendanceDevice(
    val id: Int? = null,
    val deviceId: String? = null,
    val countryCode: String? = null,
    val country: String? = null,
    val creationdate: String? = null,
    val deviceName: String? = null,
    val deviceType: Int? = null,
    val modifieddate: String? = null,
    val latitude: String? = null,
    val areaName: String? = null,
    val address: String? = null,
    val longitude: String? = null,
    val model: String? = null,
    val manufacturer: String? = null,
    val osVersion: String? = null,
    val pincode: String? = null,
    val status: Int? = null
)
