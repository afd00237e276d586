/*
 * Opens the approval window menu by writing true into the shared isMenuExpanded state; calling it
 * twice has no further effect.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.admission

import androidx.compose.runtime.MutableState

// Approval Window
internal class ApprovalWindowMenuOpener(private val isMenuExpanded: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        isMenuExpanded.value = true
    }
}
