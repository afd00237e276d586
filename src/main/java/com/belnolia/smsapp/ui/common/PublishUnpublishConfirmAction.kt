/*
 * Confirms by passing the show-on-web and notify-user flags to onConfirm, reading the shared
 * states when invoked rather than when built.
 */
package com.belnolia.smsapp.ui.common

import androidx.compose.runtime.MutableState

internal class PublishUnpublishConfirmAction(
    private val onConfirm: (Boolean,Boolean) -> Unit,
    private val showOnWebRes: MutableState<Boolean>,
    private val notifyUserRes: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        onConfirm(
            showOnWebRes.value,
            notifyUserRes.value
        )
    }

}
