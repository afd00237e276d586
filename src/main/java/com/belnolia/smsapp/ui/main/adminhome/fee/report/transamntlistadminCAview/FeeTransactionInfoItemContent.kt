package com.belnolia.smsapp.ui.main.adminhome.fee.report.transamntlistadminCAview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.belnolia.smsapp.data.models.feetransinfo.FeeTransactionInfo
import com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionamountliststudentview.PaymentHeader

/**
 * Totals of the collection above the class-wise list.
 */
@Composable
internal fun LazyItemScope.transactionInfoSummary(
    transactionInfo: FeeTransactionInfo,
) {

    // Reuses the student-view header in read-only form: the print button is hidden and its
    // callback does nothing.
    PaymentHeader(
        transactionInfo = transactionInfo,
        title = "Fee Collection Analysis",
        showPrintButton = false,
        onPrint = {},
    )



}
