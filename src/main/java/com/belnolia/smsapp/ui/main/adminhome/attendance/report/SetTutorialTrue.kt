/*
 * Callback that switches on the shared tutorial flag, so composables reading it recompose.
 */
package com.belnolia.smsapp.ui.main.adminhome.attendance.report

import androidx.compose.runtime.MutableState

internal class SetTutorialTrue(
    private val isTutorial: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        isTutorial.value = true
    }
}
