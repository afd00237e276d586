/*
 * Click handler that sets the shared due-edit state to true each time it is invoked.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import androidx.compose.runtime.MutableState

class DueEditClick(
    private val isDueEditState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        isDueEditState.value = true
    }
}
