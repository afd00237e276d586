/*
 * Handler that sets the shared filter-clicked flag to true on every call, whatever its current
 * value.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.home

import androidx.compose.runtime.MutableState

class FilterClickedSetTrue(
    private val isFilterClicked: MutableState<Boolean>
) :
    () -> Unit {
    override fun invoke() {
        isFilterClicked.value = true
    }
}
