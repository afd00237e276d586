/*
 * Stores the chosen item's text and id as gender and genderid, keeping label and key paired.
 */
package com.belnolia.smsapp.ui.common.studentprofile

class StudentGenderSelected(private val viewModel: InfoScreenViewModel): (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        viewModel.studentAllInfo.value?.studentdetails?.gender=it.text
        viewModel.studentAllInfo.value?.studentdetails?.genderid = it.id
    }
}
