/*
 * Text-change callback that stores each guardian name edit in the payload and mirrors it into the
 * view model's family details when present.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import com.belnolia.smsapp.data.models.student.Familydetails

internal class GuardianNameChangedListener(private val familyPayload: Familydetails, private val viewModel: InfoScreenViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        familyPayload.guardianname = it
        viewModel.studentAllInfo.value?.familydetails?.guardianname = it
    }
}
