/*
 * Raises the notice delete confirm flag; DismissDeleteConfirm lowers it again.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.runtime.MutableState

internal class ShowDeleteConfirm(
    private val isDeleteConfirm: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isDeleteConfirm.value = true
    }
}
