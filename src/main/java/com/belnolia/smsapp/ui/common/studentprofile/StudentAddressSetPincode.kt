/*
 * Copies the entered pincode into the pending payload. If the view model's student holds an
 * address list, the pincode also goes into its first entry.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import com.belnolia.smsapp.data.models.student.Addressdetail

//Lambda Function to set the Pincode of the Student
internal class StudentAddressSetPincode(
    private val addressInfoPostPayload: Addressdetail,
    private val viewModel: InfoScreenViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        addressInfoPostPayload.pincode = it
        viewModel.studentAllInfo.value?.addressdetails?.get(0)?.pincode = it
    }
}
