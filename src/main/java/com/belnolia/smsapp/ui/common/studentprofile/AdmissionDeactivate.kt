/*
 * Confirm action for a student's admission: it hides the confirmation dialog, then asks the view
 * model to set that admission, found by its id, to status "3".
 */
package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.student.StudentInfo

class AdmissionDeactivate (
    private val openConfirmationDialog: MutableState<Boolean>,
    private val viewModel: InfoScreenViewModel,
    private val studentInfo: StudentInfo
) : () -> Unit {
    override fun invoke() {
        openConfirmationDialog.value = false
        viewModel.manageAdmissionStatus(studentInfo.studentdetails.admissionid,"3")
    }

}
