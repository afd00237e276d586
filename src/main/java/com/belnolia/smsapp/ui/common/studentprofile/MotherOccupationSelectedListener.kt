/*
 * Dropdown callback that writes the chosen mother occupation text and id into the payload, then
 * into the view model's record.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import com.belnolia.smsapp.data.models.student.Familydetails

internal class MotherOccupationSelectedListener(private val familyPayload: Familydetails, private val viewModel: InfoScreenViewModel) : (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        familyPayload.motheroccupation = it.text
        familyPayload.motheroccupationid = it.id
        // The safe calls skip this mirror write when no student info or family details are loaded
        // yet.
        viewModel.studentAllInfo.value?.familydetails?.motheroccupation = it.text
        viewModel.studentAllInfo.value?.familydetails?.motheroccupationid = it.id
    }
}
