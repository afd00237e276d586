/*
 * Writes the given FCM token into a mutable preferences edit, replacing any earlier value.
 */
package com.belnolia.smsapp.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveFcmTokenEdit(
    preferences: MutablePreferences,
    fcmToken: String
) {
    preferences.set(UserPreferences.FCM_TOKEN, fcmToken)
}
