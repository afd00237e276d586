package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadminbalanceview

import androidx.compose.runtime.MutableState

/**
 * Toggles expanded state. Used as a callback in BalanceReportItemNew.
 */
internal class ToggleExpandedAction(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Each call flips the current value, and Compose recomposes readers of the state.
        expanded.value = !expanded.value
    }
}
