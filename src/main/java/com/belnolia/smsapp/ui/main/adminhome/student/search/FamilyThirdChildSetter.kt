/*
 * Writes each Boolean it is called with straight into the isFamilyThirdChild Compose state.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.search

import androidx.compose.runtime.MutableState

class FamilyThirdChildSetter(private val isFamilyThirdChild: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        isFamilyThirdChild.value = it
    }
}
