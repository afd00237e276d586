/*
 * Holds an acknowledgement form format, its name, and email and SMS notify flags, serialized under
 * snake_case keys such as form_format.
 */
package com.belnolia.smsapp.data.models.adminsettings.admission

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails unless all four keys are present.
 */
@Serializable
data class Admissionacknowledgement(
    @SerialName("form_format")
    val formFormat: String,
    @SerialName("form_format_name")
    val formFormatName: String,
    @SerialName("notify_email")
    val notifyEmail: Boolean,
    @SerialName("notify_sms")
    val notifySms: Boolean
)
