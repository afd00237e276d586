/*
 * Text-change callback that stores each mother mobile edit in the payload and mirrors it into the
 * view model's family details when present.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import com.belnolia.smsapp.data.models.student.Familydetails

internal class MotherMobileChangedListener(private val familyPayload: Familydetails, private val viewModel: InfoScreenViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        familyPayload.mothermobile = it
        viewModel.studentAllInfo.value?.familydetails?.mothermobile = it
    }
}
