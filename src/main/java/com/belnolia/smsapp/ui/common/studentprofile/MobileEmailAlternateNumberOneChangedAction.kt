/*
 * Writes text typed into the first alternate number field straight into the view model's student
 * details, without validation.
 */
package com.belnolia.smsapp.ui.common.studentprofile

class MobileEmailAlternateNumberOneChangedAction(
    private val viewModel: InfoScreenViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.studentAllInfo.value?.studentdetails?.alternatenumberone = it
    }
}
