/*
 * A school reference that carries only the school's id, as text.
 */
package com.belnolia.smsapp.data.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class LoginSchoolInfo(
    val id: String
)
