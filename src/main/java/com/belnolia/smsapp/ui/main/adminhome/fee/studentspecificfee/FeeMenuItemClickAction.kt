/*
 * Forwards the chosen menu entry to the supplied handler, then collapses the menu; the handler
 * runs first, so it still sees the menu expanded.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.main.adminhome.fee.info.FeeInfoAdminMenu

internal class FeeMenuItemClickAction(
    private val onMenuClick: (FeeInfoAdminMenu) -> Unit,
    private val isMenuExpanded: MutableState<Boolean>,
) : (FeeInfoAdminMenu) -> Unit {
    override fun invoke(menuItem: FeeInfoAdminMenu) {
        onMenuClick(menuItem)
        isMenuExpanded.value = false
    }
}
