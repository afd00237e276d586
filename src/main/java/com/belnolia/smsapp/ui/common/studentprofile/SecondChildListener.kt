/*
 * Stores the Boolean as studentdetails.secondchild; nothing changes when studentAllInfo.value or
 * studentdetails is null.
 */
package com.belnolia.smsapp.ui.common.studentprofile

class SecondChildListener(
    private val viewModel: InfoScreenViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        viewModel.studentAllInfo.value?.studentdetails?.secondchild = checked
    }
}
