/*
 * Writes the given value to weight of the loaded student details, if any exist.
 */
package com.belnolia.smsapp.ui.common.studentprofile

class StudentWeightChanged(private val viewModel: InfoScreenViewModel): (Double) -> Unit {
    override fun invoke(weight: Double) {
        viewModel.studentAllInfo.value?.studentdetails?.weight = weight
    }
}
