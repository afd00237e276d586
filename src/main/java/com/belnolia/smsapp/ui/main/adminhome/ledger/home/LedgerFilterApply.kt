/*
 * Applies a ledger filter and requests the dashboard for one end date. Invoke marks the filter as
 * selected and closable and stores the income and expense choices. It then sends a request with 0,
 * an empty string and the end date, and sets the message that describes the date. The selected
 * item, the start date and isSelected are passed in, but they do not reach the request.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.home

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.ledger.LedgerHeadItem
import com.belnolia.smsapp.ui.common.CustomDate
import com.belnolia.smsapp.ui.main.adminhome.ledger.LedgerViewModel

class LedgerFilterApply(
    private val viewModel: LedgerViewModel,
    private val isFilterCloseEnabled: MutableState<Boolean>,
    private val isFilterDataSelected: MutableState<Boolean>,
    private val isIncome: MutableState<Boolean>,
    private val isExpense: MutableState<Boolean>,
    private val filterMsg: MutableState<String>
) : (LedgerHeadItem, CustomDate?, CustomDate?, Boolean, Boolean, Boolean) -> Unit {
    override fun invoke(
        selectedItem: LedgerHeadItem,
        startDate: CustomDate?,
        endDate: CustomDate?,
        income: Boolean,
        expense: Boolean,
        isSelected: Boolean
    ) {
        // Both flags are set to true on every apply, including when no end date is chosen.
        isFilterCloseEnabled.value = true
        isFilterDataSelected.value = true
        isIncome.value = income
        isExpense.value = expense

        // Only the end date drives the dashboard request; an empty date means "as on today"
        val endDateS = if (endDate != null && endDate != CustomDate()) {
            "${endDate?.year}-${endDate?.month}-${endDate?.date}"
        } else {
            ""
        }
        // The label runs date-month-year, while the request string runs year-month-day. For
        // example, year Y, month M and date D give "Y-M-D" for the request and "D-M-Y" for the
        // label. With a null end date the label is built but never shown, because endDateS is then
        // empty.
        val endDateLabel = "${endDate?.date}-${endDate?.month}-${endDate?.year}"
        viewModel.getLedgerDashboard(
            0,
            "",
            endDateS
        )
        // An empty endDateS covers both a null end date and a default CustomDate(), and either one
        // gives the generic message.
        if (endDateS == "") {
            filterMsg.value = "As On Date"
        } else {
            filterMsg.value = "As On $endDateLabel"
        }
    }
}
