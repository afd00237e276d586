/*
 * Click handler that opens a syllabus item's syllabusurl through a Compose UriHandler and skips
 * the call entirely when the URL is null or empty.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.ui.platform.UriHandler

import com.belnolia.smsapp.data.models.syllabus.SyllabusInfoItem
import com.belnolia.smsapp.ui.common.openUriIfHandled

private class OpenSyllabusUrlAction(
    private val sys: SyllabusInfoItem,
    private val handler: UriHandler
) : () -> Unit {
    override fun invoke() {
        if (!sys.syllabusurl.isNullOrEmpty()) {
            handler.openUriIfHandled(sys.syllabusurl.toString())
        }
    }
}
