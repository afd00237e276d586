/*
 * Click handler that flips the boolean on each press, so false becomes true and true becomes
 * false.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

import androidx.compose.runtime.MutableState

internal class ToggleSearchAction(private val isSearchClick: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        isSearchClick.value = !isSearchClick.value
    }
}
