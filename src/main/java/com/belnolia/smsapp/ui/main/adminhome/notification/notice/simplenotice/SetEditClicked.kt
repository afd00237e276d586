/*
 * Sets the shared edit flag to true; nothing in this class sets it back to false.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.simplenotice

import androidx.compose.runtime.MutableState

internal class SetEditClicked(
    private val isEditClicked: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isEditClicked.value = true
    }
}
