/*
 * Menu item callback that passes the chosen FeeInfoAdminMenu entry to the caller's handler, then
 * closes the menu by clearing the shared expanded flag.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.info

import androidx.compose.runtime.MutableState

internal class MenuItemClickAction(
    private val onMenuClick: (FeeInfoAdminMenu) -> Unit,
    private val isMenuExpanded: MutableState<Boolean>
) : (FeeInfoAdminMenu) -> Unit {
    override fun invoke(it: FeeInfoAdminMenu) {
        onMenuClick(it)
        // This line runs only after onMenuClick returns, so if the handler throws, the menu stays
        // open.
        isMenuExpanded.value = false
    }
}
