/*
 * Writes each received string into the shared MutableState, so composables reading it recompose
 * with the new chip label.
 */
package com.belnolia.smsapp.ui.main.studenthome.assignments

import androidx.compose.runtime.MutableState

class FilterChipLabelSetter(private val curFilterChipLabel: MutableState<String>): (String) ->Unit {
    override fun invoke(it: String) {
        curFilterChipLabel.value = it
    }
}
