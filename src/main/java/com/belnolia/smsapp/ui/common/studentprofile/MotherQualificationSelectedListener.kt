/*
 * Dropdown callback that writes the chosen mother qualification text and id into the payload,
 * keeping label and id paired in both copies.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import com.belnolia.smsapp.data.models.student.Familydetails

internal class MotherQualificationSelectedListener(private val familyPayload: Familydetails, private val viewModel: InfoScreenViewModel) : (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        familyPayload.motherqualification = it.text
        familyPayload.motherqualificationid = it.id
        // If studentAllInfo or its familydetails is null, only the payload receives the value.
        viewModel.studentAllInfo.value?.familydetails?.motherqualification = it.text
        viewModel.studentAllInfo.value?.familydetails?.motherqualificationid = it.id
    }
}
