/*
 * Callback that sets the shared edit-clicked flag to true, recomposing any composable that reads
 * it.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.audionotice

import androidx.compose.runtime.MutableState

fun interface SetEditClickedTrueFun : () -> Unit

class SetEditClickedTrue(private val isEditClicked: MutableState<Boolean>) :
    SetEditClickedTrueFun {
    override fun invoke() {
        isEditClicked.value = true
    }
}
