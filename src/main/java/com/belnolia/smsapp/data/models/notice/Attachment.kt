/*
 * Describes one attachment's metadata for kotlinx serialization.
 */
package com.belnolia.smsapp.data.models.notice

import kotlinx.serialization.Serializable

/**
 * Decoding needs name, attachforwebappid, path and type; other fields fall back to defaults.
 */
@Serializable
data class Attachment(
    val id: Int = 0,
    val name: String,
    val attachforid: Int = 0,
    val attachforwebappid: String,
    val path: String,
    val size: Int = 0,
    val type: String,
    val webappid: String = "",
    val attachmentaction: String = ""
)
