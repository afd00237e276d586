/*
 * Stores the chosen item's text and id as religion and religionid, keeping label and key paired.
 */
package com.belnolia.smsapp.ui.common.studentprofile

class StudentReligionSelected(private val viewModel: InfoScreenViewModel): (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        viewModel.studentAllInfo.value?.studentdetails?.religion=it.text
        viewModel.studentAllInfo.value?.studentdetails?.religionid = it.id
    }
}
