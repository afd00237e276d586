/*
 * Stores the chosen item's text and id as nationality and nationalityid, keeping the label and key
 * paired.
 */
package com.belnolia.smsapp.ui.common.studentprofile

class StudentNationalitySelected(private val viewModel: InfoScreenViewModel): (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        viewModel.studentAllInfo.value?.studentdetails?.nationality=it.text
        viewModel.studentAllInfo.value?.studentdetails?.nationalityid = it.id
    }
}
