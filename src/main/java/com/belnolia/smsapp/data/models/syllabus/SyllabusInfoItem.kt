/*
 * Holds one syllabus entry decoded through kotlinx.serialization, with attachments reusing the
 * notice Attachment model; every property has a default, so keys missing from the input still
 * decode.
 */
package com.belnolia.smsapp.data.models.syllabus

import com.belnolia.smsapp.data.models.notice.Attachment
import kotlinx.serialization.Serializable

/**
 * Most fields are nullable and default to null, but publishedago and publisheddate default to
 * empty strings, so callers can read those two without null checks.
 */
@Serializable
data class SyllabusInfoItem (
    val attachments: List<Attachment>? = null,
    val classid: Int? = null,
    val classname: String? = null,
    val createdago: String? = null,
    val displayname: String? = null,
    val encrypted: Boolean? = null,
    val id: Int? = null,
    val ispublished: Boolean? = null,
    val publishedago: String = "",
    val publisheddate: String = "",
    val publishedstatus: String? = null,
    val sectionid: Int? = null,
    val sectionname: String? = null,
    val status: Int? = null,
    val syllabusdate: String? = null,
    val syllabusurl: String? = null
)
