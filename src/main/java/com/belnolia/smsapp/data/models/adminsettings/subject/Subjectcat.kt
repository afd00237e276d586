/*
 * Serializable record in which only filter may be omitted, and it defaults to null when absent.
 */
package com.belnolia.smsapp.data.models.adminsettings.subject

import kotlinx.serialization.Serializable

@Serializable
data class Subjectcat(
    val code: String,
    val filter: String? = null,
    val name: String,
    val webappid: String
)
