/*
 * A callback that opens a syllabus item's URL through the Compose UriHandler, via the
 * openUriIfHandled extension.
 */
package com.belnolia.smsapp.ui.common.syllabus

import androidx.compose.ui.platform.UriHandler

import com.belnolia.smsapp.data.models.syllabus.SyllabusInfoItem
import com.belnolia.smsapp.ui.common.openUriIfHandled

class SyllabusUrlOpen (
    private val sys: SyllabusInfoItem,
    private val handler: UriHandler
) : () -> Unit {
    override fun invoke() {
        // If the URL is null or empty, the call is skipped and a tap does nothing.
        if (!sys.syllabusurl.isNullOrEmpty()) {
            handler.openUriIfHandled(sys.syllabusurl.toString())
        }
    }
}
