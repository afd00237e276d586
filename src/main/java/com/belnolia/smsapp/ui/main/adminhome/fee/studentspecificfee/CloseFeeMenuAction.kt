/*
 * No-argument callback that collapses the fee menu by clearing its shared expanded flag.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee

import androidx.compose.runtime.MutableState

internal class CloseFeeMenuAction(
    private val isMenuExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isMenuExpanded.value = false
    }
}
