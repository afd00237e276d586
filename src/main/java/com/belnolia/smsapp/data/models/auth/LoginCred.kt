package com.belnolia.smsapp.data.models.auth

import kotlinx.serialization.Serializable

/**
 * type names the kind of user (the onbehalfof value); name may be null.
 */
@Serializable
data class LoginCred(
    val key: LoginKey,
    val type: String,
    val schoolInfo: LoginSchoolInfo,
    val name: String? = null
)
