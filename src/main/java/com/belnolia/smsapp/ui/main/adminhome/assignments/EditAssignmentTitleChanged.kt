/*
 * Function object that writes each edited title text into the given compose state holding the
 * title.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments

import androidx.compose.runtime.MutableState

private class EditAssignmentTitleChanged(
    private val titleState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(title: String) {
        titleState.value = title
    }
}
