/*
 * Keeps the signed-in school session, auth tokens, push token, profile details and an attendance
 * QR device GUID as string entries in the Preferences DataStore returned by
 * appContext.getDataStore(). Each read property maps every DataStore snapshot to a single key and
 * emits null until that key has been written. Writers are suspend functions, and each runs one
 * edit transaction, so all keys set in one call are committed together. clear wipes the whole
 * store, while clearAllExceptAuthResponse drops only the tenant, session, user-id and
 * configuration keys.
 */
package com.belnolia.smsapp.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserPreferences @Inject constructor(
    @ApplicationContext context: Context
) {
    /**
     * Every getter and writer below goes through this context's getDataStore(), so all of them
     * read and write the same store.
     */
    private val appContext = context.applicationContext

    /**
     * The public keys can be read or written by other code directly. The private address, contact
     * and configuration keys are reachable only through this class's properties and saveBasicInfo.
     */
    companion object {
        val TENANT_TOKEN = stringPreferencesKey("key_tenant_token")
        val SCHOOL_NAME = stringPreferencesKey("key_school_name")
        val USER_NAME = stringPreferencesKey("key_user_name")
        val SHIFT = stringPreferencesKey("key_shift")
        val SESSION = stringPreferencesKey("key_session")
        val ACCESS_TOKEN = stringPreferencesKey("key_access_token")
        val REFRESH_TOKEN = stringPreferencesKey("key_refresh_token")
        val ROLE = stringPreferencesKey("key_role")
        val USERID = stringPreferencesKey("key_user_id")
        val FCM_TOKEN = stringPreferencesKey("key_fcm_token")
        val PROFILE_PIC_NAME = stringPreferencesKey("key_profile_pic_name")
        val PROFILE_PIC_VERSION = stringPreferencesKey("key_profile_pic_version")
        private val ADDRESS = stringPreferencesKey("key_address")
        private val CITY = stringPreferencesKey("key_city")
        private val PIN = stringPreferencesKey("key_pin")
        private val STATE = stringPreferencesKey("key_state")
        private val COUNTRY = stringPreferencesKey("key_country")
        private val CONTACT_MOBILE_NO = stringPreferencesKey("key_contact_mobile_no")
        private val EMAIL_ID = stringPreferencesKey("key_email_id")
        private val CONFIGURATION_JSON = stringPreferencesKey("key_config_json")

        // Store Attendance QR device registration GUID
        val ATTENDANCE_QR_DEVICE_REG_GUID = stringPreferencesKey("key_qr_device_reg_guid")

    }

    /**
     * The custom getter builds a new mapped Flow on each access. A collector gets the current
     * value first, then a new value each time the store changes, and null while TENANT_TOKEN is
     * absent.
     */
    val tenatToken: Flow<String?> get() = appContext.getDataStore().data.map { prefs ->
        prefs[TENANT_TOKEN]
    }
    val schoolName: Flow<String?> get() = appContext.getDataStore().data.map { prefs ->
        prefs[SCHOOL_NAME]
    }
    val userName: Flow<String?> get() = appContext.getDataStore().data.map { prefs ->
        prefs[USER_NAME]
    }
    val shift: Flow<String?> get() = appContext.getDataStore().data.map { prefs ->
        prefs[SHIFT]
    }
    val session: Flow<String?> get() = appContext.getDataStore().data.map { prefs ->
        prefs[SESSION]
    }
    val accessToken: Flow<String?> get() = appContext.getDataStore().data.map { prefs ->
        prefs[ACCESS_TOKEN]
    }
    val refreshToken: Flow<String?> get() = appContext.getDataStore().data.map { prefs ->
        prefs[REFRESH_TOKEN]
    }
    val role: Flow<String?> get() = appContext.getDataStore().data.map { prefs ->
        prefs[ROLE]
    }
    val userID: Flow<String?> get() = appContext.getDataStore().data.map { prefs ->
        prefs[USERID]
    }
    val fcmToken: Flow<String?> get() = appContext.getDataStore().data.map { prefs ->
        prefs[FCM_TOKEN]
    }
    val profilepicname: Flow<String?> get() = appContext.getDataStore().data.map { prefs ->
        prefs[PROFILE_PIC_NAME]
    }
    val profilepicversion: Flow<String?> get() = appContext.getDataStore().data.map { prefs ->
        prefs[PROFILE_PIC_VERSION]
    }
    val address: Flow<String?> get() = appContext.getDataStore().data.map { prefs ->
        prefs[ADDRESS]
    }
    val city: Flow<String?> get() = appContext.getDataStore().data.map { prefs ->
        prefs[CITY]
    }
    val pin: Flow<String?> get() = appContext.getDataStore().data.map { prefs ->
        prefs[PIN]
    }
    val state: Flow<String?> get() = appContext.getDataStore().data.map { prefs ->
        prefs[STATE]
    }
    val country: Flow<String?> get() = appContext.getDataStore().data.map { prefs ->
        prefs[COUNTRY]
    }
    val mobile: Flow<String?> get() = appContext.getDataStore().data.map { prefs ->
        prefs[CONTACT_MOBILE_NO]
    }
    val email: Flow<String?> get() = appContext.getDataStore().data.map { prefs ->
        prefs[EMAIL_ID]
    }
    /**
     * This key is written only by saveQRDeviceRegGuid. It survives clearAllExceptAuthResponse and
     * is removed only by clear.
     */
    val qrDeviceRegGUID: Flow<String?>
        get() = appContext.getDataStore().data.map { it[ATTENDANCE_QR_DEVICE_REG_GUID] }
    val configJson: Flow<String?> get() = appContext.getDataStore().data.map { prefs ->
        prefs[CONFIGURATION_JSON]
    }
    /**
     * All ten keys are written in one edit. An empty string is stored as an empty value rather
     * than removing the key, so a later read gives "" instead of null.
     */
    suspend fun saveBasicInfo(
        profilepicname: String,
        profilepicversion: String,
        address: String,
        city: String,
        pin: String,
        state: String,
        country: String,
        contact_mobileno: String,
        emailid: String,
        configJson: String
    ) {
        appContext.getDataStore().edit {
            it[PROFILE_PIC_NAME] = profilepicname
            it[PROFILE_PIC_VERSION] = profilepicversion
            it[ADDRESS] = address
            it[CITY] = city
            it[PIN] = pin
            it[STATE] = state
            it[COUNTRY] = country
            it[CONTACT_MOBILE_NO] = contact_mobileno
            it[EMAIL_ID] = emailid
            it[CONFIGURATION_JSON] = configJson
        }
    }



    /**
     * Besides the tenant fields, this also overwrites ACCESS_TOKEN and ROLE but never
     * REFRESH_TOKEN. A refresh token saved earlier by saveAuthResponse is left beside the new
     * access token.
     */
    suspend fun saveTenantDetails(
        tenantToken: String,
        tenantSchool: String,
        userName: String,
        shift: String,
        session: String,
        accessToken: String,
        role: String,
        userid: String,
    ) {
        appContext.getDataStore().edit {
            it[TENANT_TOKEN] = tenantToken
            it[SCHOOL_NAME] = tenantSchool
            it[USER_NAME] = userName
            it[SHIFT] = shift
            it[SESSION] = session
            it[ACCESS_TOKEN] = accessToken
            it[ROLE] = role
            it[USERID] = userid
        }
    }

    /**
     * This writes the same tenant fields as saveTenantDetails but leaves ACCESS_TOKEN and ROLE
     * untouched. Calling saveAuthResponse first and then this keeps the stored tokens and role
     * intact.
     */
    suspend fun saveTenantDetailsV3(
        tenantToken: String,
        tenantSchool: String,
        userName: String,
        shift: String,
        session: String,
        userid: String,
    ) {
        appContext.getDataStore().edit {
            it[TENANT_TOKEN] = tenantToken
            it[SCHOOL_NAME] = tenantSchool
            it[USER_NAME] = userName
            it[SHIFT] = shift
            it[SESSION] = session
            it[USERID] = userid
        }
    }
    /**
     * The three auth keys are replaced together in one transaction, so a reader never sees a new
     * access token paired with an old refresh token.
     */
    suspend fun saveAuthResponse(accessToken: String, refreshToken: String, role: String) {
        appContext.getDataStore().edit {
            it[ACCESS_TOKEN] = accessToken
            it[REFRESH_TOKEN] = refreshToken
            it[ROLE] = role
        }
    }
    /**
     * The FCM token is kept apart from the tenant data and is removed only by clear.
     */
    suspend fun saveFCMToken(fcmToken: String) {
        appContext.getDataStore().edit { it[FCM_TOKEN] = fcmToken }
    }
    suspend fun saveQRDeviceRegGuid(qrdeviceguid: String) {
        appContext.getDataStore().edit { it[ATTENDANCE_QR_DEVICE_REG_GUID] = qrdeviceguid }
    }
    /**
     * This removes every key, including FCM_TOKEN and ATTENDANCE_QR_DEVICE_REG_GUID. Afterwards
     * every property emits null.
     */
    suspend fun clear() {
        appContext.getDataStore().edit { it.clear() }
    }


    /**
     * Clears the tenant, user and configuration preferences while keeping the
     * authentication response (access token, refresh token, role).
     */
    suspend fun clearAllExceptAuthResponse() {
        // Profile, address, contact, FCM and QR keys also survive, because only the seven keys
        // below are removed. All removals happen in one edit, so collectors see either the old
        // state or the fully cleared state, never a partial one.
        appContext.getDataStore().edit {
            // Preserve: ACCESS_TOKEN, REFRESH_TOKEN, ROLE
            it.remove(TENANT_TOKEN)
            it.remove(SCHOOL_NAME)
            it.remove(USER_NAME)
            it.remove(SHIFT)
            it.remove(SESSION)
            it.remove(USERID)
            it.remove(CONFIGURATION_JSON)
        }
    }

}
