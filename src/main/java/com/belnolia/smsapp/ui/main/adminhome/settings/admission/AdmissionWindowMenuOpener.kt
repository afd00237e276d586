/*
 * Opens the admission window menu by setting the shared isMenuExpanded state to true; repeated
 * calls leave it open.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.admission

import androidx.compose.runtime.MutableState

// Window
internal class AdmissionWindowMenuOpener(private val isMenuExpanded: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        isMenuExpanded.value = true
    }
}
