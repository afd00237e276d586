package com.belnolia.smsapp.ui.common.studentprofile

import com.belnolia.smsapp.data.models.student.Familydetails

internal class GuardianQualificationSelectedListener(private val familyPayload: Familydetails, private val viewModel: InfoScreenViewModel) : (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        familyPayload.guardianqualification = it.text
        familyPayload.guardianqualificationid = it.id
        // The view model copy receives the same text and id pair as the payload, when family
        // details exist.
        viewModel.studentAllInfo.value?.familydetails?.guardianqualification = it.text
        viewModel.studentAllInfo.value?.familydetails?.guardianqualificationid = it.id
    }
}
