/*
 * Reads the stored user session from UserPreferences, either all at once into a LocalData wrapped
 * in a Resource, or as one value chosen by a key name. Each value is the first emission of its
 * flow, turned into a String with toString(), so a flow emitting null yields the text "null".
 * Errors are not thrown to callers: the full read returns a Resource.Failure, and the keyed read
 * returns an empty string.
 */
package com.belnolia.smsapp.data.repo.auth

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.UserPreferences
import com.belnolia.smsapp.data.models.auth.LocalData
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class UserPrefImpl @Inject constructor(
    private val preferences: UserPreferences
) : UserPref {

    /**
     * Reads nineteen values one after another, each suspending until its flow emits; if any read
     * throws, no partial data is returned.
     */
    override suspend fun GetUserSessionData(): Resource<LocalData> {
        try {

            val tenantToken = preferences.tenatToken.first().toString()
            val userName = preferences.userName.first().toString()
            val userID = preferences.userID.first().toString()
            val schoolName = preferences.schoolName.first().toString()
            val shift = preferences.shift.first().toString()
            val session = preferences.session.first().toString()
            val accessToken = preferences.accessToken.first().toString()
            val role = preferences.role.first().toString()
            val profilepicname = preferences.profilepicname.first().toString()
            val profilepicversion = preferences.profilepicversion.first().toString()
            val address = preferences.address.first().toString()
            val city = preferences.city.first().toString()
            val pin = preferences.pin.first().toString()
            val state = preferences.state.first().toString()
            val country = preferences.country.first().toString()
            val mobile = preferences.mobile.first().toString()
            val email = preferences.email.first().toString()
            val qrDeviceRegGUID = preferences.qrDeviceRegGUID.first().toString()
            val configJson = preferences.configJson.first().toString()

            // Arguments are positional, so their order must match the LocalData constructor's
            // parameter order; swapping two String arguments would still compile but mix up the
            // values.
            val data = LocalData(
                tenantToken,
                userName,
                userID,
                schoolName,
                shift,
                session,
                accessToken,
                role,
                profilepicname,
                profilepicversion,
                address,
                city,
                pin,
                state,
                country,
                mobile,
                email,
                qrDeviceRegGUID,
                configJson
            )
            return Resource.Success(data)

        } catch (exception: Exception) {
            // The code is always 0 and the second argument is empty; only the exception message is
            // carried, and a null message becomes the text "null".
            return Resource.Failure(0, "", exception.message.toString())
        }
    }

    override suspend fun GetUserSpecificKeyData(key: String): String {
        try {
            // Matching ignores case, so "userId" becomes "USERID" and returns the user ID; only
            // eleven keys are recognized, and values such as accessToken cannot be read through
            // this method.
            when (key.uppercase()) {
                "USERID" -> {
                    return preferences.userID.first().toString()
                }
                "USERNAME" -> {
                    return preferences.userName.first().toString()
                }
                "SCHOOLNAME" -> {
                    return preferences.schoolName.first().toString()
                }
                "SCHOOLADDRESS" -> {
                    // The SCHOOL-prefixed keys map to the unprefixed address, city and state
                    // preferences.
                    return preferences.address.first().toString()
                }
                "SCHOOLCITY" -> {
                    return preferences.city.first().toString()
                }
                "SCHOOLSTATE" -> {
                    return preferences.state.first().toString()
                }
                "CONTACTNO" -> {
                    return preferences.mobile.first().toString()
                }
                "SCHOOLEMAIL" -> {
                    return preferences.email.first().toString()
                }
                "TENANT_TOKEN"->{
                    return preferences.tenatToken.first().toString()
                }
                "ROLE"->{
                    return preferences.role.first().toString()
                }
                "QRREGGUID"->{
                    return preferences.qrDeviceRegGUID.first().toString()
                }

                else -> {
                    // An unknown key gives the same empty string as a failed read or a stored
                    // empty value, so callers cannot tell these cases apart.
                    return ""
                }
            }
        } catch (exception: Exception) {
            return ""
        }
    }
}
