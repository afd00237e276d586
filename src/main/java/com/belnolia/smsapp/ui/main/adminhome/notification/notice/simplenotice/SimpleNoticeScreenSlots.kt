/*
 * Keeps composable lambdas as top-level values for notice-screen slots: an add icon and several
 * full-screen progress indicators.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.belnolia.smsapp.ui.common.FullScreenProgressbar

/**
 * A top-level val is initialized once, so every caller receives this same lambda instance rather
 * than a new one on each composition.
 */
internal val addNoticeFabIcon: @Composable () -> Unit =
    @Composable { Icon(Icons.Filled.Add, "") }

/**
 * The five progress lambdas below are identical and separate, so editing one leaves the other
 * progress-indicator slots unchanged.
 */
internal val noticeCreateProgress: @Composable () -> Unit =
    @Composable { FullScreenProgressbar() }

internal val noticeDeleteProgress: @Composable () -> Unit =
    @Composable { FullScreenProgressbar() }

internal val noticePublishProgress: @Composable () -> Unit =
    @Composable { FullScreenProgressbar() }

internal val attachmentCreateProgress: @Composable () -> Unit =
    @Composable { FullScreenProgressbar() }

internal val attachmentDeleteProgress: @Composable () -> Unit =
    @Composable { FullScreenProgressbar() }
