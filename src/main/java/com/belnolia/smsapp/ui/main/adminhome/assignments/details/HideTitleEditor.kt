/*
 * Closes the title editor by setting its shared Compose visibility flag to false.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import androidx.compose.runtime.MutableState

internal class HideTitleEditor(private val isTitleEditDelegate: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        this.isTitleEditDelegate.value = false
    }
}
