/*
 * Text-field callback that stores each edited title string in the form's shared title state,
 * replacing the previous value.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.create

import androidx.compose.runtime.MutableState

internal class TitleChangeHandler(
    private val title: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        AssignmentCreateFormState.setTitle(title, it)
    }
}
