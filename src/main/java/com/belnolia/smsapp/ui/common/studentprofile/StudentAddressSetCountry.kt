package com.belnolia.smsapp.ui.common.studentprofile

import com.belnolia.smsapp.data.models.student.Addressdetail

//Lambda Function to set the Country of the Student
internal class StudentAddressSetCountry(
    private val addressInfoPostPayload: Addressdetail,
    private val viewModel: InfoScreenViewModel
) : (DropDownItemData) -> Unit {
    /**
     * Applies a chosen country. The payload takes only its id, while the view model student's
     * first address entry, when present, takes both the id and the name text.
     */
    override fun invoke(it: DropDownItemData) {
        addressInfoPostPayload.countryid = it.id
        viewModel.studentAllInfo.value?.addressdetails?.get(0)?.countryid = it.id
        viewModel.studentAllInfo.value?.addressdetails?.get(0)?.country = it.text
    }
}
