/*
 * Builds the card for one row of the notice list. Each row gets the item at its index, the view
 * model's downloader and three callbacks that only write into screen-level MutableState. Selecting
 * the notice for upload records it and starts the file launcher. Deleting an attachment stores its
 * ID and opens the pre-delete dialog. Toggling publish state stores the notice ID and status and
 * opens the publish dialog.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.details

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.belnolia.smsapp.data.models.notice.NoticeItem

internal class NoticeListItemContent(
    private val items: List<NoticeItem>,
    private val viewModel: NoticeDetailsViewModel,
    private val navController: NavController,
    private val attachmentToDeletID: MutableState<String>,
    private val openPreDeleteDialog: MutableState<Boolean>,
    private val selectedNotice: MutableState<String>,
    private val selectedNoticeID: MutableState<String>,
    private val launcher: ManagedActivityResultLauncher<String, Uri?>,
    private val selectedFileState: MutableState<String>,
    private val selectedNoticeIDInt: MutableState<Int>,
    private val selectedNoticeStatus: MutableState<Boolean>,
    private val openPrePublishUnpublDialog: MutableState<Boolean>
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // The index comes from the lazy list and must lie within items, or an
        // IndexOutOfBoundsException is thrown.
        val item = items[index]
        val downloader = viewModel.downloader
        // The select action and the publish request are built anew on each recomposition; only the
        // delete request is remembered.
        NoticeCard(
            item,
            navController,
            downloader,
            NoticeItemSelectAction(
                selectedNotice = selectedNotice,
                item = item,
                selectedNoticeID = selectedNoticeID,
                launcher = launcher,
                selectedFileState = selectedFileState
            ),
            remember(attachmentToDeletID, openPreDeleteDialog) {
                // Remembered per row and keyed on the two states, so the same callback instance
                // survives recomposition while both are unchanged.
                AttachmentDeleteRequest(attachmentToDeletID, openPreDeleteDialog)
            },
            PublishToggleRequest(
                selectedNoticeIDInt = selectedNoticeIDInt,
                selectedNoticeStatus = selectedNoticeStatus,
                openPrePublishUnpublDialog = openPrePublishUnpublDialog
            )
        )
    }
}
