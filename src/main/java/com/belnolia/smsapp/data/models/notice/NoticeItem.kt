/*
 * Holds one notice decoded by kotlinx.serialization: attachments, audience, publication state and
 * dates kept as text.
 */
package com.belnolia.smsapp.data.models.notice

import kotlinx.serialization.Serializable

/**
 * Decoding fails if audiencewebappid, body, subject or isaudio is absent, since only these lack
 * defaults; url is the only nullable field.
 */
@Serializable
data class NoticeItem(
    val attachments: List<Attachment> = emptyList(),
    val audiencewebappid: String,
    val audienceid:Int=0,
    val audiencename:String="",
    val body: String,
    val id: Int=0,
    val noticedate: String="",
    val status: Int=0,
    val subject: String,
    val url: String? = null,
    val webappid: String="",
    val ispublished:Boolean=false,
    val publishedstatus:String="",
    val publisheddate:String="",
    val isaudio: Boolean,
    val createdago: String="",
    val publishedago: String=""
)
