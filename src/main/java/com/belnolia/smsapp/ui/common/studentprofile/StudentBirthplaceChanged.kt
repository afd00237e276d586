/*
 * Copies the entered text into birthplace of the loaded student details, skipping when none exist.
 */
package com.belnolia.smsapp.ui.common.studentprofile

class StudentBirthplaceChanged(private val viewModel: InfoScreenViewModel): (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.studentAllInfo.value?.studentdetails?.birthplace = it
    }
}
