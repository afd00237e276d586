/*
 * Writes each new show-on-web choice into the shared state that PublishUnpublishConfirmAction
 * reads on confirm.
 */
package com.belnolia.smsapp.ui.common

import androidx.compose.runtime.MutableState

internal class PublishUnpublishShowOnWebSetter(
    private val showOnWebRes: MutableState<Boolean>
): (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        showOnWebRes.value = it
    }

}
