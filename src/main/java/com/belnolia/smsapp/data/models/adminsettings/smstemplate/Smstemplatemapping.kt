/*
 * Serializable record pairing a Schemamapping value with a webappid string.
 */
package com.belnolia.smsapp.data.models.adminsettings.smstemplate

import kotlinx.serialization.Serializable

@Serializable
data class Smstemplatemapping(
    val schemamapping: Schemamapping,
    val webappid: String
)
