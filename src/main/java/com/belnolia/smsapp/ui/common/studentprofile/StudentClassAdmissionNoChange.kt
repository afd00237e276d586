package com.belnolia.smsapp.ui.common.studentprofile

//Lambda Function to set the admission number of the Student
internal class StudentClassAdmissionNoChange(private val viewModel: InfoScreenViewModel) :
    (String) -> Unit {
    override fun invoke(it: String) {
        // Writes into the loaded details; does nothing when the info or details are null.
        viewModel.studentAllInfo.value?.studentdetails?.admissionno = it
    }
}
