/*
 * Stores the text as studentdetails.firstname, skipped when studentAllInfo.value or studentdetails
 * is null.
 */
package com.belnolia.smsapp.ui.common.studentprofile

class FirstNameListener(private val viewModel: InfoScreenViewModel) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.studentAllInfo.value?.studentdetails?.firstname = it
    }
}
