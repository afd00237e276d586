/*
 * A RowScope extension composable that shows the text Delete, so it can only be invoked inside a
 * row scope.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val audioNoticeItemLambda2: @Composable RowScope.() -> Unit = {
    Text(text = "Delete")
}
