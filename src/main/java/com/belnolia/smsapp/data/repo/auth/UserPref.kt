package com.belnolia.smsapp.data.repo.auth

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.auth.LocalData

interface UserPref {
    // get user session data
    suspend fun GetUserSessionData(): Resource<LocalData>

    //Get specific key data
    suspend fun GetUserSpecificKeyData(key: String): String
}
