/*
 * Keeps one composable lambda instance that displays the shared full-screen progress bar.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.runtime.Composable
import com.belnolia.smsapp.ui.common.FullScreenProgressbar

internal val noticeCreateProgress: @Composable () -> Unit = {
    FullScreenProgressbar()
}
