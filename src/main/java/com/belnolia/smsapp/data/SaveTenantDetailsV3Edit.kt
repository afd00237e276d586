/*
 * Writes six tenant and user fields into a mutable preferences edit, overwriting each key's
 * earlier value.
 */
package com.belnolia.smsapp.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * ACCESS_TOKEN and ROLE are not set here, so any values already stored under them remain after
 * this edit.
 */
internal fun saveTenantDetailsV3Edit(
    preferences: MutablePreferences,
    tenantToken: String,
    tenantSchool: String,
    userName: String,
    shift: String,
    session: String,
    userid: String
) {
    preferences.set(UserPreferences.TENANT_TOKEN, tenantToken)
    preferences.set(UserPreferences.SCHOOL_NAME, tenantSchool)
    preferences.set(UserPreferences.USER_NAME, userName)
    preferences.set(UserPreferences.SHIFT, shift)
    preferences.set(UserPreferences.SESSION, session)
    preferences.set(UserPreferences.USERID, userid)
}
