/*
 * Holds one timetable record decoded with kotlinx.serialization, linking class and section
 * identifiers to publication details and attachments.
 */
package com.belnolia.smsapp.data.models.timetable

import com.belnolia.smsapp.data.models.notice.Attachment
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload that omits any key still decodes; only publishedago
 * and publisheddate are non-nullable.
 */
@Serializable
data class TimeTableInfoItem(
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
    val timetabledate: String? = null
)
