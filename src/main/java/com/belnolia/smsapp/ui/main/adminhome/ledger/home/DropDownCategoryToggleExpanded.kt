/*
 * Click handler that flips a shared expanded flag, so each call opens or closes the menu.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.home

import androidx.compose.runtime.MutableState

class DropDownCategoryToggleExpanded(
    private val expanded: MutableState<Boolean>
) :
    () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
