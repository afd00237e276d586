/*
 * Clears the ledger filter by marking it unselected and not closable. It restores the default
 * message and reloads the dashboard with 0 and two empty strings.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.home

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.main.adminhome.ledger.LedgerViewModel

class LedgerFilterReset(
    private val viewModel: LedgerViewModel,
    private val isFilterDataSelected: MutableState<Boolean>,
    private val isFilterCloseEnabled: MutableState<Boolean>,
    private val filterMsg: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // isIncome and isExpense, which LedgerFilterApply sets, are not changed here.
        isFilterDataSelected.value = false
        isFilterCloseEnabled.value = false
        filterMsg.value = "As on Date"

        viewModel.getLedgerDashboard(
            0,
            "",
            ""
        )
    }
}
