/*
 * Handles edits to a ledger head's code: it writes the typed text onto the shared head, then
 * rechecks whether the submit button may be enabled.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.heads

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.ledger.LedgerHeadItem

private class SetLedgerCodeAction(
    private val head: LedgerHeadItem?,
    private val isBtnEnabled: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        head?.ledgercode = newValue
        // The check runs after the write so it sees the new code. For example, code "A1" with an
        // empty description leaves the button off. Text that is only whitespace counts as filled
        // in.
        isBtnEnabled.value =
            head?.ledgername != "" && head?.ledgercode != "" && head?.ledgerdescription != ""
    }
}
