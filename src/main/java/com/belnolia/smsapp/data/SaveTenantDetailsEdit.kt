/*
 * Writes eight login details, from tenant token through user id, into one mutable preferences
 * edit, and each set overwrites that key's previous value.
 */
package com.belnolia.smsapp.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveTenantDetailsEdit(
    preferences: MutablePreferences,
    tenantToken: String,
    tenantSchool: String,
    userName: String,
    shift: String,
    session: String,
    accessToken: String,
    role: String,
    userid: String
) {
    preferences.set(UserPreferences.TENANT_TOKEN, tenantToken)
    preferences.set(UserPreferences.SCHOOL_NAME, tenantSchool)
    preferences.set(UserPreferences.USER_NAME, userName)
    preferences.set(UserPreferences.SHIFT, shift)
    preferences.set(UserPreferences.SESSION, session)
    // Unlike saveTenantDetailsV3Edit, this version also writes the access token and role.
    preferences.set(UserPreferences.ACCESS_TOKEN, accessToken)
    preferences.set(UserPreferences.ROLE, role)
    preferences.set(UserPreferences.USERID, userid)
}
