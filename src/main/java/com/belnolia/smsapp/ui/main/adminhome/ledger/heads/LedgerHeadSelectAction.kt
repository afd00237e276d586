/*
 * Puts a tapped head into edit mode: sets the caller-owned edit flag to true, then stores that
 * head as the selected one.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.heads

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.ledger.LedgerHeadItem

private class LedgerHeadSelectAction(
    private val isLedgerEditClicked: MutableState<Boolean>,
    private val selectedHead: MutableState<LedgerHeadItem>,
) : (LedgerHeadItem) -> Unit {
    override fun invoke(it: LedgerHeadItem) {
        isLedgerEditClicked.value = true
        selectedHead.value = it
    }
}
