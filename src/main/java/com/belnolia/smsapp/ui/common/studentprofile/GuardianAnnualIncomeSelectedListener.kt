/*
 * Dropdown callback that writes the picked guardian annual income label and id into the payload,
 * then into the view model's loaded family details.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import com.belnolia.smsapp.data.models.student.Familydetails

internal class GuardianAnnualIncomeSelectedListener(private val familyPayload: Familydetails, private val viewModel: InfoScreenViewModel) : (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        familyPayload.guardianannualincome = it.text
        familyPayload.guardianannualincomeid = it.id
        // If studentAllInfo or its familydetails is null, only the payload receives the value.
        viewModel.studentAllInfo.value?.familydetails?.guardianannualincome = it.text
        viewModel.studentAllInfo.value?.familydetails?.guardianannualincomeid = it.id
    }
}
