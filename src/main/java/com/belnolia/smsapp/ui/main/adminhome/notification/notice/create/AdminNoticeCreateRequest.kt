package com.belnolia.smsapp.ui.main.adminhome.notification.notice.create

/**
 * The values of the notice form, read when the create is confirmed.
 */
data class AdminNoticeCreateRequest(
    val audiences: String,
    val subjectLine: String,
    val body: String,
    val externalURL: String
)
