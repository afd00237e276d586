/*
 * Stores the id of the chosen drop-down item, not any other field of it, into the shared
 * nationality state.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

internal class StudentNationalityDropDownHandler(
    private val sNationalityDelegate: MutableState<String>,
) : (DropDownItemData) -> Unit {
    override fun invoke(it: DropDownItemData) {
        sNationalityDelegate.value = it.id
    }
}
