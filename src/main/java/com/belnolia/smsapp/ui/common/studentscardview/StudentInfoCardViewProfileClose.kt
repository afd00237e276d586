/*
 * Close handler that sets the full-screen profile flag to false; it pairs with the open handler
 * that sets the same state.
 */
package com.belnolia.smsapp.ui.common.studentscardview

import androidx.compose.runtime.MutableState

internal class StudentInfoCardViewProfileClose(
    private val isViewProfileFullScreen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isViewProfileFullScreen.value = false
    }
}
