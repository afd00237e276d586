/*
 * Sets the notice delete confirm flag back to false, the inverse of ShowDeleteConfirm.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.runtime.MutableState

internal class DismissDeleteConfirm(
    private val isDeleteConfirm: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isDeleteConfirm.value = false
    }
}
