/*
 * Keeps a composable lambda that renders nothing but the shared full-screen progress bar.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.runtime.Composable
import com.belnolia.smsapp.ui.common.FullScreenProgressbar

internal val attachmentDeleteProgress: @Composable () -> Unit = {
    FullScreenProgressbar()
}
