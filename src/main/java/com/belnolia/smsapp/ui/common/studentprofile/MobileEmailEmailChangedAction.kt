/*
 * Copies the typed email into the view model's student details, unchecked.
 */
package com.belnolia.smsapp.ui.common.studentprofile

class MobileEmailEmailChangedAction(
    private val viewModel: InfoScreenViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.studentAllInfo.value?.studentdetails?.email = it
    }
}
