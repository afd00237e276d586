/*
 * Returns a handler that dismisses the pre-notice dialog by setting the shared flag to false.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.create

import androidx.compose.runtime.MutableState

internal fun CloseNoticeDialog(
    openPreNoticeDialog: MutableState<Boolean>,
): () -> Unit = { openPreNoticeDialog.value = false }
