/*
 * Serializable response; every field defaults to null, so missing JSON keys still decode.
 */
package com.belnolia.smsapp.data.models.user

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordResp(
    val type:String? =null,
    val details:String?=null,
    val isdeactivated :Boolean? = null
)
