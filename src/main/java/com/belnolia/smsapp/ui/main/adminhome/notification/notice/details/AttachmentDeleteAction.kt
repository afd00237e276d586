/*
 * Binds a delete callback to one attachment as a no-argument function; invoking it passes only
 * that attachment's webappid to the callback.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.details

import com.belnolia.smsapp.data.models.notice.Attachment

class AttachmentDeleteAction(
    private val onAttachmentDelete: (String)->Unit,
    private val attachment: Attachment
):()->Unit {
    override fun invoke() {
        onAttachmentDelete(
            attachment.webappid
        )
    }
}
