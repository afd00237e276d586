/*
 * Stores the chosen item's text and id as bloodgroup and bloodgroupid, keeping label and key
 * paired.
 */
package com.belnolia.smsapp.ui.common.studentprofile

class StudentBloodGroupSelected(private val viewModel: InfoScreenViewModel): (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        viewModel.studentAllInfo.value?.studentdetails?.bloodgroup=it.text
        viewModel.studentAllInfo.value?.studentdetails?.bloodgroupid = it.id
    }
}
