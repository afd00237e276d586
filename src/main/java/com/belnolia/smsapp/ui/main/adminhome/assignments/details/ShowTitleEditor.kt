/*
 * Opens the title editor by setting its shared Compose visibility flag to true when invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import androidx.compose.runtime.MutableState

internal class ShowTitleEditor(private val isTitleEditDelegate: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        this.isTitleEditDelegate.value = true
    }
}
