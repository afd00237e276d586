/*
 * Declares the suspend calls used to authenticate a user and load their school context. Each call
 * returns its result wrapped in a Resource, so callers check for success or failure instead of
 * getting a raw value.
 */
package com.belnolia.smsapp.data.repo.auth

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.auth.BearerToken
import com.belnolia.smsapp.data.models.auth.OTP
import com.belnolia.smsapp.data.models.auth.Schoolinfo
import com.belnolia.smsapp.data.models.auth.TennatToken
import com.belnolia.smsapp.data.models.auth.UserValidation

interface Login {
    //validate whether the user exists
    suspend fun ValidateUser(userid: String): Resource<UserValidation>

    //generate OTP for Login
    suspend fun GenerateOTP(userid: String): Resource<OTP>

    //Login the user
    suspend fun login(userid: String, password: String, type: String): Resource<BearerToken>

    /**
     * Takes only the user id and password, unlike login above, which also needs a type argument.
     */
    suspend fun loginUsingCred(userid: String, password: String): Resource<BearerToken>

    //get school meta data
    suspend fun UserMetaData(userid: String): Resource<Schoolinfo>

    //get school specific tenant token
    suspend fun TenantTokenGet(
        schoolId: String,
        sessionId: String,
        shiftId: String
    ): Resource<TennatToken>

    suspend fun UpdateFCMToken(userid: String, fcmToken: String): Resource<Boolean>

    suspend fun logout(userid: String): Resource<String>
}
