/*
 * Dropdown callback that copies the chosen item's text and id into the payload's father
 * qualification fields, keeping label and id paired.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import com.belnolia.smsapp.data.models.student.Familydetails

internal class FatherQualificationSelectedListener(private val familyPayload: Familydetails, private val viewModel: InfoScreenViewModel) : (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        familyPayload.fatherqualification = it.text
        familyPayload.fatherqualificationid = it.id
        // The safe calls skip this mirror write when no student info or family details are loaded
        // yet.
        viewModel.studentAllInfo.value?.familydetails?.fatherqualification = it.text
        viewModel.studentAllInfo.value?.familydetails?.fatherqualificationid = it.id
    }
}
