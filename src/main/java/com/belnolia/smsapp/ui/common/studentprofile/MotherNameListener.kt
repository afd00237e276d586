/*
 * Writes the text as mothername into familyPayload and, when it exists, into studentAllInfo's
 * familydetails, so both objects hold the same name.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import com.belnolia.smsapp.data.models.student.Familydetails

class MotherNameListener(
    private val familyPayload: Familydetails,
    private val viewModel: InfoScreenViewModel
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        familyPayload.mothername = it

        viewModel.studentAllInfo.value?.familydetails?.mothername = it
    }
}
