/*
 * Opens the notification menu by setting the shared isMenuExpanded state to true; calling it again
 * while open changes nothing.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.admission

import androidx.compose.runtime.MutableState

// Notification
internal class AdmissionNotificationMenuOpener(private val isMenuExpanded: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        isMenuExpanded.value = true
    }
}
