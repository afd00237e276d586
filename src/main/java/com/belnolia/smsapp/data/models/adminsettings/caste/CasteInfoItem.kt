/*
 * Serializable record of one caste entry with name, priority, reservation flag, status and web app
 * id.
 */
package com.belnolia.smsapp.data.models.adminsettings.caste

import kotlinx.serialization.Serializable

/**
 * Only id lacks a default, so decoding fails without it, while other absent fields take their
 * defaults.
 */
@Serializable
data class CasteInfoItem(
    val castename: String = "",
    val id: Int,
    val isprioritychanged: Boolean? = null,
    val priority: Int = 0,
    val reservation: Boolean? = null,
    val status: Int? = null,
    val webappid: String = ""
)
