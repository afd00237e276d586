/*
 * Copies the chosen dropdown item's text and id into the father annual income fields of two
 * Familydetails objects: the familyPayload given at construction and the one inside
 * studentAllInfo.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import com.belnolia.smsapp.data.models.student.Familydetails

class FatherAnnualIncomeListener(
    private val familyPayload: Familydetails,
    private val viewModel: InfoScreenViewModel
) : Function1<DropDownItemData, Unit> {
    override fun invoke(it: DropDownItemData) {
        familyPayload.fatherannualincome = it.text
        familyPayload.fatherannualincomeid = it.id

        // This second copy is skipped when studentAllInfo.value or familydetails is null, and
        // familyPayload still changes.
        viewModel.studentAllInfo.value?.familydetails?.fatherannualincome = it.text
        viewModel.studentAllInfo.value?.familydetails?.fatherannualincomeid = it.id
    }
}
