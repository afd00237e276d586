/*
 * Copies the admission-confirmation checkbox value into shared state, which the class-section save
 * action reads.
 */
package com.belnolia.smsapp.ui.common.studentprofile

import androidx.compose.runtime.MutableState

class ClassSectionConfirmCheckedAction(
    private val isConfirmAdmissionChecked: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        isConfirmAdmissionChecked.value = it
    }
}
