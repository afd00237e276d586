/*
 * Each invocation sets the held delete-confirmation state to true and never resets it.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.compose.runtime.MutableState

class OpenDeleteConfirm(private val isDeleteConfirm: MutableState<Boolean>): () -> Unit {
    override operator fun invoke() {
        isDeleteConfirm.value = true
    }
}
