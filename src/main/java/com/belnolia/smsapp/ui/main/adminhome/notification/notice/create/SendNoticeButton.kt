/*
 * Returns a composable Send button whose click runs SendNoticeAction with the shared dialog and
 * form states. The action is rebuilt each time this content runs. It reads each state's value only
 * when clicked, so it sends whatever the fields hold at that moment.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.create

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel

@Composable
internal fun SendNoticeButton(
    openPreNoticeDialog: MutableState<Boolean>,
    viewModel: AdminNoticeViewModel,
    selecteAudienceId: MutableState<String>,
    subject: MutableState<String>,
    body: MutableState<String>,
    externalURL: MutableState<String>,
): @Composable () -> Unit = {
    Button(
        onClick = SendNoticeAction(
            openPreNoticeDialog = openPreNoticeDialog,
            viewModel = viewModel,
            selecteAudienceId = selecteAudienceId,
            subject = subject,
            body = body,
            externalURL = externalURL
        ),
        content = { Text(text = "Send") },
    )
}
