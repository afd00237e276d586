/*
 * Shows a button that switches a notice between published and unpublished, with a confirmation
 * dialog in between. One remembered flag connects them: it is handed to the button's click handler
 * and to the dialog's dismiss handler, and it decides whether the dialog is composed. Confirming
 * passes the view model and the notice to the publish action.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.common.PublishUnpublishConfirmationDialog
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel

/**
 * Publish or unpublish button under a notice; the change is sent only once the dialog confirms.
 */
@Composable
fun PublishButton(viewModel: AdminNoticeViewModel, notice: NoticeItem) {
    // Uses plain remember, not a saved state, so an open dialog is lost if the screen is
    // recreated.
    val isPublishUnpublishConfirm = remember { mutableStateOf(false) }
    Button(
        onClick = ShowPublishConfirm(isPublishUnpublishConfirm),
        modifier = Modifier
            .fillMaxWidth(0.9f)
            .padding(bottom = 16.dp),
        content = { PublishLabel(notice)(this) }
    )
    // The dialog reflects the notice's current state. An unpublished notice gets "Publish" and
    // true for both datePicker and showNotify. A published notice gets "Unpublish" and false for
    // both.
    if (isPublishUnpublishConfirm.value) {
        PublishUnpublishConfirmationDialog(
            message = "Are you sure want to ${if (notice.ispublished) "Unpublish" else "Publish"} Notice ?",
            datePicker = !notice.ispublished,
            showNotify = !notice.ispublished,
            onDismiss = DismissPublishConfirm(isPublishUnpublishConfirm),
            onConfirm = PublishNoticeLambda(viewModel, notice)
        )
    }
}
