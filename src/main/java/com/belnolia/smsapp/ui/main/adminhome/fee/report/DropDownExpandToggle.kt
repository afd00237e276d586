/*
 * Flips the shared expanded flag, so each call opens or closes the dropdown.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report

import androidx.compose.runtime.MutableState

class DropDownExpandToggle(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
