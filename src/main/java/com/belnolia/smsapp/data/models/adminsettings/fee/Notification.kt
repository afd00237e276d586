/*
 * Fee notification settings decoded with kotlinx.serialization, holding nested defaulter and
 * presubmission objects beside three channel flags.
 */
package com.belnolia.smsapp.data.models.adminsettings.fee

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys are snake_case, so each SerialName maps one to its camelCase property.
 */
@Serializable
data class Notification(
    val defaulter: Defaulter,
    @SerialName("notify_email")
    val notifyEmail: Boolean,
    @SerialName("notify_sms")
    val notifySms: Boolean,
    val presubmission: Presubmission,
    @SerialName("voice_call")
    val voiceCall: Boolean
)
