/*
 * Serializable record of name and webappid; nullable code and filter have no defaults, so
 * constructor calls must pass them.
 */
package com.belnolia.smsapp.data.models.adminsettings.smstemplate

import kotlinx.serialization.Serializable

@Serializable
data class Schemamapping(
        val code: String?,
        val filter: String?,
        val name: String,
        val webappid: String
)
