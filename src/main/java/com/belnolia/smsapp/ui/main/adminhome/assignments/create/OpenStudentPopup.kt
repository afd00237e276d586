/*
 * Shows the student popup by setting its shared visibility flag to true.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.create

import androidx.compose.runtime.MutableState

internal fun OpenStudentPopup(
    isShowStudentPopup: MutableState<Boolean>
) {
    isShowStudentPopup.value = true
}
