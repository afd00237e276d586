/*
 * Parses the text into studentdetails.feeledgreno, so "42" stores 42.
 */
package com.belnolia.smsapp.ui.common.studentprofile

class FeeLedgerNoListener(private val viewModel: InfoScreenViewModel) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        // Text that is not an Int, such as "12a" or a number past Int range, stores 0 instead.
        it.toIntOrNull()?.let { number ->
            viewModel.studentAllInfo.value?.studentdetails?.feeledgreno = number
        } ?: run {
            viewModel.studentAllInfo.value?.studentdetails?.feeledgreno = 0
        }
    }
}
