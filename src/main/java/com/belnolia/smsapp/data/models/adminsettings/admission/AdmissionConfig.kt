/*
 * Groups four admission settings objects and a webappid string into one serializable record, whose
 * keys match the property names and which gives no field a default.
 */
package com.belnolia.smsapp.data.models.adminsettings.admission

import kotlinx.serialization.Serializable

@Serializable
data class AdmissionConfig(
    val admissionacknowledgement : Admissionacknowledgement,
    val admissionapproval : Admissionapproval,
    val admissionnumber : Admissionnumber,
    val admissionprocess : Admissionprocess,
    val webappid: String

)
