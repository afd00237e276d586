/*
 * Invoking it sets the publish-confirmation state to true without the recipient check that
 * PublishConfirmCheck makes.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.compose.runtime.MutableState

class PublishConfirmSetter(private val isPublishConfirm: MutableState<Boolean>): () -> Unit {
    override operator fun invoke() {
        isPublishConfirm.value = true
    }
}
