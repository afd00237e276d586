/*
 * Writes the given value to height of the loaded student details, if any exist.
 */
package com.belnolia.smsapp.ui.common.studentprofile

class StudentHeightChanged(private val viewModel: InfoScreenViewModel): (Double) -> Unit {
    override fun invoke(height: Double) {
        viewModel.studentAllInfo.value?.studentdetails?.height = height
    }
}
