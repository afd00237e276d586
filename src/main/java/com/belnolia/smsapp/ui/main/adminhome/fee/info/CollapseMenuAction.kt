/*
 * Callback that closes a menu by setting its shared expanded flag to false.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.info

import androidx.compose.runtime.MutableState

internal class CollapseMenuAction(
    private val isMenuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isMenuExpanded.value = false
    }
}
