/*
 * Stores a composable lambda whose only content is the shared full-screen progress indicator.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.runtime.Composable
import com.belnolia.smsapp.ui.common.FullScreenProgressbar

internal val attachmentCreateProgress: @Composable () -> Unit = {
    FullScreenProgressbar()
}
