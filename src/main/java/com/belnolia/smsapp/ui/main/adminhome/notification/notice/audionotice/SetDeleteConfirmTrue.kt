/*
 * Callback that sets the shared delete-confirmation flag to true, recomposing any composable
 * reading it.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.runtime.MutableState

fun interface SetDeleteConfirmTrueFun : () -> Unit

class SetDeleteConfirmTrue(private val isDeleteConfirm: MutableState<Boolean>) :
    SetDeleteConfirmTrueFun {
    override fun invoke() {
        isDeleteConfirm.value = true
    }
}
