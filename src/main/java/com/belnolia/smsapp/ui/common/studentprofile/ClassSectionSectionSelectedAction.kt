/*
 * Stores a chosen section's name and id in the view model's student details for the class save
 * check.
 */
package com.belnolia.smsapp.ui.common.studentprofile

class ClassSectionSectionSelectedAction(
    private val viewModel: InfoScreenViewModel,
) : (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        viewModel.studentAllInfo.value?.studentdetails?.section = it.text
        viewModel.studentAllInfo.value?.studentdetails?.sectionid = it.id
    }

}
