/*
 * Function object that writes each edited body text straight into the given compose state.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments

import androidx.compose.runtime.MutableState

private class EditAssignmentBodyChanged(
    private val bodyState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(body: String) {
        bodyState.value = body
    }
}
