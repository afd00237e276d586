package com.belnolia.smsapp.ui.common.studentprofile

import com.belnolia.smsapp.data.models.student.Addressdetail

//Lambda Function to set the City of the Student
internal class StudentAddressSetCity(
    private val addressInfoPostPayload: Addressdetail,
    private val viewModel: InfoScreenViewModel
) : (DropDownItemData) -> Unit {
    /**
     * Applies a chosen city. Its id goes into the payload, and the first address entry of the view
     * model's student, if present, gets both the id and the display text.
     */
    override fun invoke(it: DropDownItemData) {
        addressInfoPostPayload.cityid = it.id
        viewModel.studentAllInfo.value?.addressdetails?.get(0)?.cityid = it.id
        viewModel.studentAllInfo.value?.addressdetails?.get(0)?.city = it.text
    }
}
