/*
 * Records an uploaded audio file as a notice attachment through the view model, using the notice's
 * webappid and the file's name.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.notice.NoticeItem
import com.belnolia.smsapp.ui.main.adminhome.notification.notice.AdminNoticeViewModel
import java.io.File

internal fun createAudioAttachment(
    viewModel: AdminNoticeViewModel,
    item: NoticeItem,
    audioFile: MutableState<File?>,
    it: Resource<String>,
) {
    // Needs a non-null file and a Success resource, or this throws.
    viewModel.createAttachment(
        "NOTICE",
        item.webappid,
        audioFile.value!!.name,
        (it as Resource.Success).result,
        true,
    )
}
