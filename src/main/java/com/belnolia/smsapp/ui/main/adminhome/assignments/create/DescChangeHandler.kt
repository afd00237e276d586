/*
 * Text-field callback that writes each new description string into the form's shared description
 * state.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.create

import androidx.compose.runtime.MutableState

internal class DescChangeHandler(
    private val desc: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        AssignmentCreateFormState.setDesc(desc, it)
    }
}
