/*
 * Serializable record in which code and filter accept null values, while name and webappid do not.
 */
package com.belnolia.smsapp.data.models.adminsettings.smstemplate

import kotlinx.serialization.Serializable

@Serializable
data class Smstemplatetype(
    val code: String?,
    val filter: String?,
    val name: String,
    val webappid: String
)
