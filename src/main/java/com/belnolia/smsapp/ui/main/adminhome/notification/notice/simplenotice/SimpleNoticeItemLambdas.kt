/*
 * Holds two top-level composable lambdas: a full-screen progress bar and a "Delete" label.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.belnolia.smsapp.ui.common.FullScreenProgressbar

internal val simpleNoticeItemLambda1: @Composable () -> Unit =
    @Composable { FullScreenProgressbar() }

/**
 * The RowScope receiver lets this lambda fill row-based slots, such as a Material 3 button's
 * content.
 */
internal val simpleNoticeItemLambda2: @Composable RowScope.() -> Unit =
    @Composable { Text(text = "Delete") }
