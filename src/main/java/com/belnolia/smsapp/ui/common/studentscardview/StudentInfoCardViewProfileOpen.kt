/*
 * Open handler that sets the full-screen profile flag to true; it pairs with the close handler
 * that clears the same state.
 */
package com.belnolia.smsapp.ui.common.studentscardview

import androidx.compose.runtime.MutableState

internal class StudentInfoCardViewProfileOpen(
    private val isViewProfileFullScreen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isViewProfileFullScreen.value = true
    }
}
