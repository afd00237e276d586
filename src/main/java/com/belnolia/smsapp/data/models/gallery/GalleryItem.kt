/*
 * Holds one gallery entry as a read-only record for kotlinx.serialization, with attachments, text,
 * dates kept as strings, and publishing state.
 */
package com.belnolia.smsapp.data.models.gallery

import com.belnolia.smsapp.data.models.notice.Attachment
import kotlinx.serialization.Serializable

/**
 * Only eventdate and isvideo have defaults (null), so input may omit them; every other property
 * must be present to decode.
 */
@Serializable
data class GalleryItem(
    val attachments: List<Attachment>,
    val body: String,
    val creationdatestring: String,
    val id: Int,
    val ispublished: Boolean,
    val publisheddate: String,
    val publishedstatus: String,
    val status: Int,
    val title: String?,
    val url: String?,
    val webappid: String,
    val eventdate : String? = null,
    val isvideo : Boolean? = null
)
