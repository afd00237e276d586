/*
 * Callback that opens a menu by setting its shared expanded flag to true, the reverse of
 * CollapseMenuAction.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.info

import androidx.compose.runtime.MutableState

internal class ExpandMenuAction(
    private val isMenuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isMenuExpanded.value = true
    }
}
