/*
 * Button content whose text follows the notice's published flag. A published notice shows
 * "Unpublish" and an unpublished one shows "Publish", so the button names the opposite of the
 * current state.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.belnolia.smsapp.data.models.notice.NoticeItem

/**
 * Button content showing the publish or unpublish label
 */
internal class PublishLabel(private val notice: NoticeItem) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(text = if (notice.ispublished) "Unpublish" else "Publish")
    }
}
