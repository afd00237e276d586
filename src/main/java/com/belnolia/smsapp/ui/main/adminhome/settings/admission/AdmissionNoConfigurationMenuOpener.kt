/*
 * Opens the no-configuration menu by writing true into the shared isMenuExpanded state; repeat
 * calls while open change nothing.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.admission

import androidx.compose.runtime.MutableState

// No Configuration
internal class AdmissionNoConfigurationMenuOpener(private val isMenuExpanded: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        isMenuExpanded.value = true
    }
}
