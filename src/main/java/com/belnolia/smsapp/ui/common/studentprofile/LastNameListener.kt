/*
 * Stores the text as studentdetails.lastname, skipped when studentAllInfo.value or studentdetails
 * is null.
 */
package com.belnolia.smsapp.ui.common.studentprofile

class LastNameListener(private val viewModel: InfoScreenViewModel) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.studentAllInfo.value?.studentdetails?.lastname = it
    }
}
