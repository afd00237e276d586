package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Same text as uploadAudioButtonLabel; renaming one label leaves the other unchanged.
 */
internal val audioRecorderDialogLambda3: @Composable RowScope.() -> Unit = {
    Text(text = "Upload Audio")
}
