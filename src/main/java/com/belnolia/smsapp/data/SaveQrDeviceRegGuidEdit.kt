/*
 * Stores the QR device registration GUID in a mutable preferences edit, overwriting any value
 * already held.
 */
package com.belnolia.smsapp.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveQrDeviceRegGuidEdit(
    preferences: MutablePreferences,
    qrdeviceguid: String
) {
    preferences.set(UserPreferences.ATTENDANCE_QR_DEVICE_REG_GUID, qrdeviceguid)
}
