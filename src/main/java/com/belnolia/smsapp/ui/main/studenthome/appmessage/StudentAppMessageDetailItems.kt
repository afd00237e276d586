package com.belnolia.smsapp.ui.main.studenthome.appmessage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import com.belnolia.smsapp.data.models.appmessage.AppMessageItem
import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.ui.common.appmessage.AudioSliderCommonItem
import com.belnolia.smsapp.ui.common.appmessage.OpenUrlAction
import com.belnolia.smsapp.ui.common.appmessage.create.AttachmentCommonCard

/**
 * The message is cleared before popping, so the next message opened does not first show this one.
 */
internal fun onBackPressed(viewModel: StudentAppMessageViewModel, navController: NavController) {
    viewModel.resetAppMessageItem()
    navController.popBackStack()
}

internal fun loadAppMessage(viewModel: StudentAppMessageViewModel, id: Int) {
    viewModel.getStudentAppMessages(id)
}

internal fun openAppMessageUrl(uriHandler: UriHandler, msg: AppMessageItem) {
    OpenUrlAction(uriHandler, msg)()
}

/**
 * One player row per audio attachment. The student can only listen, so there is no delete card.
 */
internal fun LazyListScope.audioAttachmentItems(audioAttachments: List<Attachment>) {
    items(audioAttachments.size) { index ->
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AudioSliderCommonItem(
                Modifier.weight(1f),
                audioAttachments[index].path
            )
        }
    }
}

/**
 * Cards are numbered from 1; a tap downloads the file, a long press does nothing.
 */
internal fun LazyGridScope.attachmentItems(
    attachments: List<Attachment>,
    viewModel: StudentAppMessageViewModel
) {
    items(attachments.size) { index ->
        AttachmentCommonCard(
            index + 1,
            attachments[index],
            { viewModel.downloader.downloadFile(attachments[index].path, attachments[index].name) },
            {}
        )
    }
}
