/*
 * Wraps onDismiss as a plain no-argument action that just forwards the call.
 */
package com.belnolia.smsapp.ui.common

internal class PublishUnpublishDismissAction(private val onDismiss: () -> Unit): () -> Unit {
    override fun invoke() {
        onDismiss()
    }

}
