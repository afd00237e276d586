/*
 * No-argument callback that expands the fee menu by setting its shared flag true.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee

import androidx.compose.runtime.MutableState

internal class OpenFeeMenuAction(
    private val isMenuExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        isMenuExpanded.value = true
    }
}
