/*
 * Bundles a device's id, name, OS version, type, model, product, token and location into one
 * record that kotlinx.serialization reads and writes, with most keys in snake_case.
 */
package com.belnolia.smsapp.ui.main.qrattendencehome

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any of the eight keys is absent.
 */
@Serializable
data class UserDeviceLocationInfo(
    @SerialName("device_id")
    val deviceId: Int,
    val token: String,
    @SerialName("device_name")
    val deviceName: String,
    @SerialName("device_os_version")
    val deviceOsVersion: String,
    @SerialName("device_type")
    val deviceType: String,
    @SerialName("device_model")
    val deviceModel: String,
    @SerialName("device_product")
    val deviceProduct: String,
    val location: String,
)
