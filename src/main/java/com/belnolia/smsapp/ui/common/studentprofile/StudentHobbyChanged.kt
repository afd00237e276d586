/*
 * Copies the entered text into hobby of the loaded student details, skipping when none exist.
 */
package com.belnolia.smsapp.ui.common.studentprofile

class StudentHobbyChanged(private val viewModel: InfoScreenViewModel): (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.studentAllInfo.value?.studentdetails?.hobby = it
    }
}
