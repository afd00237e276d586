package com.belnolia.smsapp.ui.common.appmessage

import androidx.compose.ui.platform.UriHandler

import com.belnolia.smsapp.data.models.appmessage.AppMessageItem
import com.belnolia.smsapp.ui.common.openUriIfHandled

/**
 * A click action that opens the item's URL with the given UriHandler through openUriIfHandled.
 */
class OpenUrlAction(private val urlHandler: UriHandler, private val item: AppMessageItem) : () -> Unit {
    override fun invoke() {
        // A null url is passed on as an empty string.
        urlHandler.openUriIfHandled(item.url.orEmpty())
    }
}
