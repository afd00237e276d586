/*
 * Holds one religion record as a kotlinx-serializable data class.
 */
package com.belnolia.smsapp.data.models.adminsettings.religion

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from the input, but decoding fails without id.
 */
@Serializable
data class ReligionInfoItem(
    val id: Int,
    val isprioritychanged: Boolean? = null,
    val priority: Int? = null,
    val religionname: String = "",
    val status: Int? = null,
    val webappid: String = ""
)
