/*
 * Closes the body editor by setting its shared Compose visibility flag to false when invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import androidx.compose.runtime.MutableState

internal class HideBodyEditor(private val isBodyEditDelegate: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        this.isBodyEditDelegate.value = false
    }
}
