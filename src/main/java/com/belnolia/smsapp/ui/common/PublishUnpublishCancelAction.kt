/*
 * Forwards a cancel click to onDismiss and does nothing else.
 */
package com.belnolia.smsapp.ui.common

internal class PublishUnpublishCancelAction(private val onDismiss: () -> Unit): () -> Unit {

    override fun invoke() {
        onDismiss()
    }

}
