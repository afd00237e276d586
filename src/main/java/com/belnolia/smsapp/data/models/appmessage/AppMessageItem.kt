/*
 * Holds one app message decoded with kotlinx.serialization: its body, author, publication details,
 * attachments, target classes and students, and read/unread counts.
 */
package com.belnolia.smsapp.data.models.appmessage

import com.belnolia.smsapp.data.models.employee.MainType
import com.belnolia.smsapp.data.models.notice.Attachment
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if JSON lacks the isreplyenable key, since only that property has no default. The
 * JSON key "class" is mapped to classInfo because class is a Kotlin keyword.
 */
@Serializable
data class AppMessageItem(
    val attachments: List<Attachment>? = null,
    val body: String? = null,
    @SerialName("class")var classInfo: List<MainType>?=null,
    val composedbyid: Int? = null,
    val composedbyname: String? = null,
    val createdago: String? = null,
    val creationdatestring: String? = null,
    val id: Int? = null,
    val ispublished: Boolean? = null,
    val isreplyenable:Boolean,
    val messageby: String ="",
    val publishedago: String? = null,
    val publisheddate: String? = null,
    val publishedstatus: String? = null,
    val status: Int? = null,
    val students: List<StudentShortInfo>? = null,
    val subject: String? = null,
    val url: String? = null,
    val webappid: String? = null,
    val totalcount:Int=0,
    val read:Int=0,
    val unread:Int=0,
)
