/*
 * Saves the loaded student record through the view model, then switches editing off.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.runtime.MutableState

class SaveStudentInfoAndDisable(
    private val viewModel: InfoScreenViewModel,
    private val isEditable: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        // With no record loaded the update is skipped, but editing still ends.
        viewModel.studentAllInfo.value?.let{
            viewModel.updateStudentInfo(
                "studentdetails", it
            )
        }
        isEditable.value = false
    }
}
