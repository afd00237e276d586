/*
 * Holds admission approval settings as a serializable record of two authorising users, an approval
 * level and notification and requirement flags.
 */
package com.belnolia.smsapp.data.models.adminsettings.admission

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the notify flags use snake_case keys; no property has a default, so decoding needs every
 * key present.
 */
@Serializable
data class Admissionapproval(

    val authoriseuser1: String,
    val authoriseuser2: String,
    val levelofapproval: Int,

    @SerialName("notify_email")
    val notifyEmail: Boolean,

    @SerialName("notify_sms")
    val notifySms: Boolean,

    val require: Boolean

)
