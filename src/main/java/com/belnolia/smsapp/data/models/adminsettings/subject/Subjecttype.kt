/*
 * Same serializable shape as Subjectcat: code, name and webappid are required, and filter is
 * nullable and defaults to null.
 */
package com.belnolia.smsapp.data.models.adminsettings.subject

import kotlinx.serialization.Serializable

@Serializable
data class Subjecttype(
    val code: String,
    val filter: String? = null,
    val name: String,
    val webappid: String
)
