/*
 * Returns a composable Cancel button; clicking it closes the pre-notice dialog by setting the
 * shared openPreNoticeDialog state to false.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.create

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun CancelNoticeButton(
    openPreNoticeDialog: MutableState<Boolean>,
): @Composable () -> Unit = {
    Button(
        onClick = remember(openPreNoticeDialog) {
            // The click handler is remembered and keyed on the state object, so recomposition
            // reuses it unless a different MutableState is passed in.
            CancelNoticeDialog(
                openPreNoticeDialog = openPreNoticeDialog,
            )
        },
        content = { Text(text = "Cancel") },
    )
}
