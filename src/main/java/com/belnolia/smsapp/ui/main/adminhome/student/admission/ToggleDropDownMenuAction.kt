/*
 * Flips the shared dropdown-open flag on each call, so two calls restore its original value.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.admission

import androidx.compose.runtime.MutableState

internal class ToggleDropDownMenuAction(
    private val isDropDownOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isDropDownOpen.value = !isDropDownOpen.value
    }
}
