package com.belnolia.smsapp.ui.common

import androidx.compose.ui.platform.UriHandler

/** Opens [uri]; one that no app handles, or one without a scheme, is ignored instead of crashing. */
fun UriHandler.openUriIfHandled(uri: String) {
    try { openUri(uri) } catch (e: IllegalArgumentException) { }
}
