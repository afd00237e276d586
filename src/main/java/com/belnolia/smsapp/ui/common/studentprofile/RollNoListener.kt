/*
 * Stores the text as studentdetails.rollno, using 0 for empty or non-numeric text: "7" gives 7,
 * and "7b" gives 0.
 */
package com.belnolia.smsapp.ui.common.studentprofile

class RollNoListener(private val viewModel: InfoScreenViewModel) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.studentAllInfo.value?.studentdetails?.rollno =
            if (it.isEmpty()) {
                0
            } else {
                it.toIntOrNull() ?: 0
            }
    }
}
