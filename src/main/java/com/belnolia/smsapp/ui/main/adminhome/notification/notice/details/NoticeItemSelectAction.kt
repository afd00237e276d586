/*
 * Prepares an attachment upload for one notice by recording the notice's subject and ID in shared
 * state, then starting the launcher so a file can be chosen.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.details

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.notice.NoticeItem

internal class NoticeItemSelectAction(
    private val selectedNotice: MutableState<String>,
    private val item: NoticeItem,
    private val selectedNoticeID: MutableState<String>,
    private val launcher: ManagedActivityResultLauncher<String, Uri?>,
    private val selectedFileState: MutableState<String>
) : (() -> Unit) {
    override fun invoke() {
        // Any file chosen earlier is cleared first, so a stale selection is not carried over to
        // this notice.
        selectedFileState.value = ""
        selectedNotice.value = item.subject
        selectedNoticeID.value = item.webappid
        launcher.launch("*/*")
    }
}
