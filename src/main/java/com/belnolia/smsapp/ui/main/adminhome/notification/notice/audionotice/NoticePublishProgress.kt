package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.runtime.Composable
import com.belnolia.smsapp.ui.common.FullScreenProgressbar

/**
 * Same body as noticeCreateProgress; each slot keeps its own independent lambda value.
 */
internal val noticePublishProgress: @Composable () -> Unit = {
    FullScreenProgressbar()
}
