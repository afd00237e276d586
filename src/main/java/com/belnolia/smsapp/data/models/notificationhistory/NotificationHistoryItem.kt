/*
 * Serializable record of one notification history entry: its text, creation and read times, read
 * flag, optional app and web links, tag, and a total item count.
 */
package com.belnolia.smsapp.data.models.notificationhistory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key tagname fills tag, and by default forinfo is the only property that may be absent
 * from the input.
 */
@Serializable
data class NotificationHistoryItem(
    val body: String,
    val createdminutesago: String,
    val creationdate: String,
    val creationdatestring: String,
    val decription: String,
    val generatedbyid: String,
    val id: Int,
    val isread: Boolean,
    val navapplink: String?,
    val navweblink: String?,
    val readat: String?,
    val readatestring: String?,
    val tagid: String,
    @SerialName("tagname") val tag: String,
    val title: String,
    val totalitemcount: Int,
    val forinfo: String? = null
)
