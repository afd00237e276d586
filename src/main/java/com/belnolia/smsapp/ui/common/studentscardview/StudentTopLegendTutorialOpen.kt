/*
 * Sets the tutorial flag to true. Nothing here ever resets it, so the flag stays true until other
 * code clears it.
 */
package com.belnolia.smsapp.ui.common.studentscardview

import androidx.compose.runtime.MutableState

internal class StudentTopLegendTutorialOpen(
    private val isTutorial: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isTutorial.value = true
    }
}
