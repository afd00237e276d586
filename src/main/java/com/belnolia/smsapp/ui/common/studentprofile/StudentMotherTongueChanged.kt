/*
 * Copies the entered text into mothertongue of the loaded student details, skipping when none
 * exist.
 */
package com.belnolia.smsapp.ui.common.studentprofile

class StudentMotherTongueChanged(private val viewModel: InfoScreenViewModel): (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.studentAllInfo.value?.studentdetails?.mothertongue = it
    }
}
