/*
 * Stores the Boolean into studentdetails.ews, and does nothing when studentAllInfo.value or its
 * studentdetails is null.
 */
package com.belnolia.smsapp.ui.common.studentprofile

class EwsListener(private val viewModel: InfoScreenViewModel) :
    Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        viewModel.studentAllInfo.value?.studentdetails?.ews = checked
    }
}
