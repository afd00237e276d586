/*
 * Sets the staffchild flag on the loaded student details, with no effect when none are loaded.
 */
package com.belnolia.smsapp.ui.common.studentprofile

class StudentStaffchildChanged(private val viewModel: InfoScreenViewModel): (Boolean) -> Unit {
    override fun invoke(isStaffChild: Boolean) {
        viewModel.studentAllInfo.value?.studentdetails?.staffchild = isStaffChild
    }
}
