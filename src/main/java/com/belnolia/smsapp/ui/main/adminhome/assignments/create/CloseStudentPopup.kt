/*
 * Hides the student popup by setting its shared visibility flag to false.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.create

import androidx.compose.runtime.MutableState

internal fun CloseStudentPopup(
    isShowStudentPopup: MutableState<Boolean>
) {
    isShowStudentPopup.value = false
}
