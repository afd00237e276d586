/*
 * Wraps one student's admission-status change to code "4" as a no-argument callback for the view
 * model.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.manage

import com.belnolia.smsapp.data.models.student.StudentInfo

internal class ExitStudentAction(
    private val viewModel: StudentManageViewModel,
    private val item: StudentInfo,
) : () -> Unit {
    override fun invoke() {
        viewModel.manageAdmissionStatus(item.webappid, "4")
    }
}
