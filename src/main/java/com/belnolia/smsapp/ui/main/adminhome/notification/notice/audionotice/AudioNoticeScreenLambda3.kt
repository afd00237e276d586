package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.runtime.Composable
import com.belnolia.smsapp.ui.common.FullScreenProgressbar

/**
 * Same body as audioNoticeScreenLambda2 but a separate instance; changing one leaves this
 * unchanged.
 */
internal val audioNoticeScreenLambda3: @Composable () -> Unit = {
    FullScreenProgressbar()
}
