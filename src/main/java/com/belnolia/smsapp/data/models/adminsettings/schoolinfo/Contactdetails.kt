/*
 * Groups address, phone, email and website fields into one serializable record; none has a
 * default, so decoding needs every field present.
 */
package com.belnolia.smsapp.data.models.adminsettings.schoolinfo

import kotlinx.serialization.Serializable

@Serializable
data class Contactdetails(
    val address: String,
    val city: String,
    val contact: String,
    val country: String,
    val email: String,
    val fax: String,
    val landline: String,
    val mobile: String,
    val pin: String,
    val state: String,
    val website: String
)
