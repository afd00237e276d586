/*
 * Handles edits to a ledger head's description: it stores the new text on the shared head, then
 * recomputes the submit button's enabled state from all three fields.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.heads

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.ledger.LedgerHeadItem

private class SetLedgerDescriptionAction(
    private val head: LedgerHeadItem?,
    private val isBtnEnabled: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        head?.ledgerdescription = newValue
        // The button is on only when name, code and description are all non-empty. With a null
        // head, each comparison is null != "", which is true, so the button turns on.
        isBtnEnabled.value =
            head?.ledgername != "" && head?.ledgercode != "" && head?.ledgerdescription != ""
    }
}
