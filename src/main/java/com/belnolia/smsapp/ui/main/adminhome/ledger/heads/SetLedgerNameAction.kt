/*
 * Handles edits to a ledger head's name: it saves the text on the shared head and refreshes the
 * submit button state that the form observes.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.heads

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.ledger.LedgerHeadItem

private class SetLedgerNameAction(
    private val head: LedgerHeadItem?,
    private val isBtnEnabled: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        head?.ledgername = newValue
        // Clearing the name to "" turns the button off even when code and description are filled.
        // The write happens first, so the new name is what gets checked.
        isBtnEnabled.value =
            head?.ledgername != "" && head?.ledgercode != "" && head?.ledgerdescription != ""
    }
}
