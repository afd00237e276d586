/*
 * Wraps a no-argument click handler as a tap callback; the tap Offset is ignored.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.compose.ui.geometry.Offset

internal class AttachmentClickCallback(private val onClick: () -> Unit) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onClick()
    }
}
