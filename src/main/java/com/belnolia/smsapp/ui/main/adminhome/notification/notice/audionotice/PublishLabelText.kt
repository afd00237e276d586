/*
 * Composable row content for a publish toggle. It shows "Unpublish" when the notice is already
 * published and "Publish" otherwise, so the label names what a tap requests.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.belnolia.smsapp.data.models.notice.NoticeItem

fun interface PublishLabelTextFun : @Composable (RowScope) -> Unit

class PublishLabelText(private val notice: NoticeItem) :
    PublishLabelTextFun {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Text(if (notice.ispublished) "Unpublish" else "Publish")
    }
}
