/*
 * Dropdown callback that writes the chosen guardian occupation text and id into the payload, then
 * into the view model's record.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import com.belnolia.smsapp.data.models.student.Familydetails

internal class GuardianOccupationSelectedListener(private val familyPayload: Familydetails, private val viewModel: InfoScreenViewModel) : (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        familyPayload.guardianoccupation = it.text
        familyPayload.guardianoccupationid = it.id
        // The safe calls skip this mirror write when no student info or family details are loaded
        // yet.
        viewModel.studentAllInfo.value?.familydetails?.guardianoccupation = it.text
        viewModel.studentAllInfo.value?.familydetails?.guardianoccupationid = it.id
    }
}
