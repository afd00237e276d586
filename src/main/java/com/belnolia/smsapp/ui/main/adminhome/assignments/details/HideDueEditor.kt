/*
 * Closes the due editor by setting its shared visibility flag to false when invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import androidx.compose.runtime.MutableState

internal class HideDueEditor(private val isDueEditDelegate: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        this.isDueEditDelegate.value = false
    }
}
