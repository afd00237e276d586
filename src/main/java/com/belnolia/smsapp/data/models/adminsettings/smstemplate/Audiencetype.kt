/*
 * Holds one audience type record read through kotlinx.serialization under the JSON names code,
 * filter, name and webappid; only webappid is typed non-null.
 */
package com.belnolia.smsapp.data.models.adminsettings.smstemplate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Audiencetype(
    @SerialName("code")
    val code: String?,
    @SerialName("filter")
    val filter: String?,
    @SerialName("name")
    val name: String?,
    @SerialName("webappid")
    val webappid: String
)
