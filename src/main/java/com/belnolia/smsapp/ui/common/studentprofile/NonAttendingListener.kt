/*
 * Stores the Boolean as studentdetails.nonattending; nothing changes when studentAllInfo.value or
 * studentdetails is null.
 */
package com.belnolia.smsapp.ui.common.studentprofile

class NonAttendingListener(
    private val viewModel: InfoScreenViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        viewModel.studentAllInfo.value?.studentdetails?.nonattending = checked
    }
}
