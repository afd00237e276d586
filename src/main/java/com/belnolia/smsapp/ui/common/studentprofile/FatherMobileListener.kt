/*
 * Writes the entered text as fathermobile into both familyPayload and studentAllInfo's
 * familydetails, so the two stay equal; the second write is skipped when that is null.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import com.belnolia.smsapp.data.models.student.Familydetails

class FatherMobileListener(private val familyPayload: Familydetails, private val viewModel: InfoScreenViewModel) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        familyPayload.fathermobile = it

        viewModel.studentAllInfo.value?.familydetails?.fathermobile = it
    }
}
