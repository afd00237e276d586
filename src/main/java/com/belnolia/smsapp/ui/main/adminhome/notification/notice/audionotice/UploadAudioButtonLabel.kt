/*
 * Holds a RowScope extension composable that shows the text Upload Audio inside a row.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val uploadAudioButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Upload Audio")
}
