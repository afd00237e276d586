/*
 * Stores the chosen item's text and id as caste and casteid, keeping label and key paired.
 */
package com.belnolia.smsapp.ui.common.studentprofile

class StudentCasteSelected(private val viewModel: InfoScreenViewModel): (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        viewModel.studentAllInfo.value?.studentdetails?.caste=it.text
        viewModel.studentAllInfo.value?.studentdetails?.casteid = it.id
    }
}
