/*
 * Callback that sets the shared edit-clicked flag to false, recomposing any composable that reads
 * it.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.runtime.MutableState

fun interface SetEditClickedFalseFun : () -> Unit

class SetEditClickedFalse(private val isEditClicked: MutableState<Boolean>) :
    SetEditClickedFalseFun {
    override fun invoke() {
        isEditClicked.value = false
    }
}
