/*
 * Copies the selected dropdown item's text and id into the fatheroccupation fields of
 * familyPayload and of studentAllInfo's familydetails, keeping text and id paired in both.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import com.belnolia.smsapp.data.models.student.Familydetails

class FatherOccupationListener(private val familyPayload: Familydetails, private val viewModel: InfoScreenViewModel) :
    Function1<DropDownItemData, Unit> {
    override fun invoke(it: DropDownItemData) {
        familyPayload.fatheroccupation = it.text
        familyPayload.fatheroccupationid = it.id

        // These writes are skipped when studentAllInfo.value or familydetails is null.
        viewModel.studentAllInfo.value?.familydetails?.fatheroccupation = it.text
        viewModel.studentAllInfo.value?.familydetails?.fatheroccupationid = it.id
    }
}
