/*
 * Wraps a no-argument long-press handler as a press callback; the press Offset is ignored.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.compose.ui.geometry.Offset

internal class AttachmentLongPressCallback(private val onLongPress: () -> Unit) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onLongPress()
    }
}
