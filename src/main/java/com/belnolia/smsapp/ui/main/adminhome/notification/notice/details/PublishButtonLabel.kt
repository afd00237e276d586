/*
 * Labels the publish confirmation button from the selected status: true shows "Unpublish" and
 * false shows "Publish", matching the inversion the toggle action sends.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class PublishButtonLabel(
    private val selectedNoticeStatus: MutableState<Boolean>
) {
    @Composable
    fun RowScope.invoke() {
        Text(if (selectedNoticeStatus.value) "Unpublish" else "Publish")
    }
}
