package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.belnolia.smsapp.ui.common.FullScreenProgressbar

/**
 * Draws the filled Add icon with an empty description string.
 */
internal val simpleNoticeScreenLambda1: @Composable () -> Unit =
    @Composable { Icon(Icons.Filled.Add, "") }

/**
 * Lambdas 2 through 6 are identical and separate, so editing one leaves the other
 * progress-indicator slots unchanged.
 */
internal val simpleNoticeScreenLambda2: @Composable () -> Unit =
    @Composable { FullScreenProgressbar() }

internal val simpleNoticeScreenLambda3: @Composable () -> Unit =
    @Composable { FullScreenProgressbar() }

internal val simpleNoticeScreenLambda4: @Composable () -> Unit =
    @Composable { FullScreenProgressbar() }

internal val simpleNoticeScreenLambda5: @Composable () -> Unit =
    @Composable { FullScreenProgressbar() }

internal val simpleNoticeScreenLambda6: @Composable () -> Unit =
    @Composable { FullScreenProgressbar() }
