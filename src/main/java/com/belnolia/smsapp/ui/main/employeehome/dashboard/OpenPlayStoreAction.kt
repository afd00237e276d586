/*
 * When invoked, asks the Compose UriHandler to open this app's store listing page.
 */
package com.belnolia.smsapp.ui.main.employeehome.dashboard

import androidx.compose.ui.platform.UriHandler

internal class OpenPlayStoreAction(
    private val uriHandler: UriHandler,
) : Function0<Unit> {
    override fun invoke() {
        uriHandler.openUri("https://play.google.com/store/apps/details?id=com.belnolia.smsapp")
    }
}
