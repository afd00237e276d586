/*
 * Holds admission settings decoded from JSON, renaming snake_case keys to properties; the dates
 * stay unparsed strings.
 */
package com.belnolia.smsapp.data.models.adminsettings.admission

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only showparentssection has a default, so it alone may be missing from the input.
 */
@Serializable
data class Admissionprocess(
    @SerialName("disable_message")
    val disableMessage: String,
    val enable: Boolean,
    @SerialName("end_date")
    val endDate: String,
    @SerialName("start_date")
    val startDate: String,
    val employeeadmission:Boolean,
    val showparentssection:Boolean=false
)
