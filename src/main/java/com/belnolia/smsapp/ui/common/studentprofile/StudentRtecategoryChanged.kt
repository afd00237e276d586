/*
 * Sets the rtecategory flag on the loaded student details, with no effect when none are loaded.
 */
package com.belnolia.smsapp.ui.common.studentprofile

class StudentRtecategoryChanged(private val viewModel: InfoScreenViewModel): (Boolean) -> Unit {
    override fun invoke(isRteCategory: Boolean) {
        viewModel.studentAllInfo.value?.studentdetails?.rtecategory = isRteCategory
    }
}
