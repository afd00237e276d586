/*
 * Suspending loader for the ledger dashboard that sends 0 and two empty strings, the same
 * arguments LedgerFilterReset sends.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.home

import com.belnolia.smsapp.ui.main.adminhome.ledger.LedgerViewModel

class LedgerDashboardLoad(
    private val viewModel: LedgerViewModel
) {
    suspend operator fun invoke() {
        viewModel.getLedgerDashboard(
            0,
            "",
            ""
        )
    }
}
