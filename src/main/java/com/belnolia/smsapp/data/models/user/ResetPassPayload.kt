/*
 * Serializable body holding old and new passwords and a user id, each nullable.
 */
package com.belnolia.smsapp.data.models.user

import kotlinx.serialization.Serializable

@Serializable
data class ResetPassPayload(
    val newpassword:String?,
    val oldpassword:String?,
    val userid:String?
)
