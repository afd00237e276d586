/*
 * Wraps PaymentHeader for the admin detail view, passing the transaction info with a fixed "Fee
 * Detail View" label.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadmindetailsview

import androidx.compose.runtime.Composable

import com.belnolia.smsapp.data.models.feetransinfo.FeeTransactionInfo
import com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionamountliststudentview.PaymentHeader

/**
 * Totals above the detail list.
 */
@Composable
fun TransactionInfoHeader(
    transactionInfo: FeeTransactionInfo,
) {
    // The false flag and the empty lambda are fixed, so any callback PaymentHeader fires from here
    // has no effect.
    PaymentHeader(
        transactionInfo,
        "Fee Detail View",
        false,
        {}
    )
}
