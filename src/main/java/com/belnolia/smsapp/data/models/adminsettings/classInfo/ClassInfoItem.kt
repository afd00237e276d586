/*
 * Holds one class record decoded from and encoded to JSON with kotlinx.serialization, each
 * property bound to its lowercase key by SerialName.
 */
package com.belnolia.smsapp.data.models.adminsettings.classInfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing any key still decodes. An absent section stays
 * null rather than becoming an empty list. Only section and webappid are var, so they can be
 * reassigned after decoding.
 */
@Serializable
data class ClassInfoItem(
    @SerialName("id")
    val id: Int =0,
    @SerialName("classname")
    val classname: String="",
    @SerialName("edustageid")
    val edustageid: Int=0,
    @SerialName("edustagename")
    val edustagename: String="",
    @SerialName("isprioritychanged")
    val isprioritychanged: Boolean=false,
    @SerialName("priority")
    val priority: Int=0,
    @SerialName("section")
    var section: List<Section>? =null,
    @SerialName("status")
    val status: Int=0,
    @SerialName("totalcapacity")
    val totalcapacity: Int=0,
    @SerialName("webappid")
    var webappid: String="",
    @SerialName("classprefixname")
    val classprefixname: String=""
)
