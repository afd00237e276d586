/*
 * No-argument callback that asks the supplied UriHandler to open this app's Google Play listing on
 * every invocation.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.compose.ui.platform.UriHandler

internal class PlayStoreOpenAction(
    private val handler: UriHandler
) : () -> Unit {
    override fun invoke() {
        handler.openUri("https://play.google.com/store/apps/details?id=com.belnolia.smsapp")
    }
}
