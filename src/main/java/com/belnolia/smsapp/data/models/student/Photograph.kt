/*
 * Carries one photograph file's name, path, size and type metadata, linked to an admission id.
 */
package com.belnolia.smsapp.data.models.student

import kotlinx.serialization.Serializable

/**
 * On decoding, a missing photographtype becomes null; every other property must be present.
 */
@Serializable
data class Photograph(
    val admissionid: String,
    val filename: String,
    val filepath: String,
    val filesize: Int,
    val photographtype: String? = null,
    val photographtypeid: String,
    val webappid: String
)
