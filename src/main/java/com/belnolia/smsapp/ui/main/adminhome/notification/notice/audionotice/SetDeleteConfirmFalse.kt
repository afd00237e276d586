/*
 * Callback that sets the shared delete-confirmation flag to false, recomposing any composable
 * reading it.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.runtime.MutableState

fun interface SetDeleteConfirmFalseFun : () -> Unit

class SetDeleteConfirmFalse(private val isDeleteConfirm: MutableState<Boolean>) :
    SetDeleteConfirmFalseFun {
    override fun invoke() {
        isDeleteConfirm.value = false
    }
}
