package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.runtime.Composable
import com.belnolia.smsapp.ui.common.FullScreenProgressbar

/**
 * Same body as noticeCreateProgress but a separate instance; changing one leaves this
 * unchanged.
 */
internal val noticeDeleteProgress: @Composable () -> Unit = {
    FullScreenProgressbar()
}
