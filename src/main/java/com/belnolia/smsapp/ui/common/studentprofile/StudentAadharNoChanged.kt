/*
 * Copies the entered text into aadharno of the loaded student details, skipping when none exist.
 */
package com.belnolia.smsapp.ui.common.studentprofile

class StudentAadharNoChanged(private val viewModel: InfoScreenViewModel): (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.studentAllInfo.value?.studentdetails?.aadharno = it
    }
}
