/*
 * Dropdown callback that writes the chosen mother annual income text and id into the payload, then
 * into the view model's record.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import com.belnolia.smsapp.data.models.student.Familydetails

internal class MotherAnnualIncomeSelectedListener(private val familyPayload: Familydetails, private val viewModel: InfoScreenViewModel) : (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        familyPayload.motherannualincome = it.text
        familyPayload.motherannualincomeid = it.id
        // If studentAllInfo or its familydetails is null, only the payload receives the value.
        viewModel.studentAllInfo.value?.familydetails?.motherannualincome = it.text
        viewModel.studentAllInfo.value?.familydetails?.motherannualincomeid = it.id
    }
}
