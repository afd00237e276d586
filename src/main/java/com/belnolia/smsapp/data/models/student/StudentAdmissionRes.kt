/*
 * Carries an admission response as six string fields whose JSON keys must match the property names
 * exactly, since none uses @SerialName.
 */
package com.belnolia.smsapp.data.models.student

import kotlinx.serialization.Serializable

@Serializable
data class StudentAdmissionRes(
    val details: String,
    val loginMail: String,
    val name: String,
    val number: String,
    val type: String,
    val webappid: String
)
