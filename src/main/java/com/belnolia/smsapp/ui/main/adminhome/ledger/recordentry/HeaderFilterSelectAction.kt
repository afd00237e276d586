/*
 * Maps a header dropdown choice to a ledger head, stores it in shared state and reports it to the
 * filter callback.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.ledger.LedgerHeadItem
import com.belnolia.smsapp.ui.common.studentprofile.DropDownItemData

internal class HeaderFilterSelectAction(
    private val onFilterSelected: (com.belnolia.smsapp.data.models.ledger.LedgerHeadItem) -> Unit,
    private val headList: ArrayList<LedgerHeadItem>,
    private val selectedHead: MutableState<com.belnolia.smsapp.data.models.ledger.LedgerHeadItem>
) : (DropDownItemData) -> Unit {
    // Id "0" clears the filter; any other id selects the first head with that id.
    override fun invoke(it: DropDownItemData) {
        if (it.id == "0") {
            selectedHead.value = LedgerHeadItem(0)
            onFilterSelected(selectedHead.value)
        } else {
            // Collects every head whose id equals the parsed id; for example, id "3" with head ids
            // 1, 3, 3 gathers both 3s and keeps the first.
            val ledgerHead = ArrayList<LedgerHeadItem>()
            headList.forEach { head ->
                if (head.id == it.id.toInt()) {
                    ledgerHead.add(head)
                }
            }
            // Requires a numeric id that matches some head in headList, since ledgerHead[0] needs
            // at least one entry.
            selectedHead.value = ledgerHead[0]
            onFilterSelected(selectedHead.value)
        }
    }
}
