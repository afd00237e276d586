/*
 * Applies a chosen state to the payload, to a shared name holder, and to the first address entry
 * of the view model's student.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.student.Addressdetail

//Lambda Function to set the State of the Student
internal class StudentAddressSetState(
    private val addressInfoPostPayload: Addressdetail,
    private val selectedStateName: MutableState<String?>,
    private val viewModel: InfoScreenViewModel
) : (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        addressInfoPostPayload.stateid = it.id
        selectedStateName.value = it.text
        viewModel.studentAllInfo.value?.addressdetails?.get(0)?.stateid = it.id
        viewModel.studentAllInfo.value?.addressdetails?.get(0)?.state = it.text
        // The city lookup runs on every pick, even when the same state is chosen again.
        viewModel.getCityLookup("CITY")
    }
}
