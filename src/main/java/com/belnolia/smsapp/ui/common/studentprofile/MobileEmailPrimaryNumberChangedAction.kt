/*
 * Copies the typed primary mobile number into the view model's student details; the save action
 * validates it.
 */
package com.belnolia.smsapp.ui.common.studentprofile

class MobileEmailPrimaryNumberChangedAction(
    private val viewModel: InfoScreenViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.studentAllInfo.value?.studentdetails?.mobilenumber = it
    }
}
