/*
 * Returns a handler that hides the pre-notice dialog by setting its shared state to false.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.create

import androidx.compose.runtime.MutableState

internal fun CancelNoticeDialog(
    openPreNoticeDialog: MutableState<Boolean>,
): () -> Unit = { openPreNoticeDialog.value = false }
