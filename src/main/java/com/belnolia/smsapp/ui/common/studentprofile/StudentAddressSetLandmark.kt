/*
 * Stores the typed landmark text in the pending payload. When the view model's student has an
 * address list, the text also goes into its first entry.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import com.belnolia.smsapp.data.models.student.Addressdetail

//Lambda Function to set the Landmark of the Student
internal class StudentAddressSetLandmark(
    private val addressInfoPostPayload: Addressdetail,
    private val viewModel: InfoScreenViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        addressInfoPostPayload.landmark = it
        viewModel.studentAllInfo.value?.addressdetails?.get(0)?.landmark = it
    }
}
