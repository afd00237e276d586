package com.belnolia.smsapp.ui.main.adminhome.fee.report.transamntlistadminCAview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.belnolia.smsapp.data.models.feetransinfo.FeeTransactionInfo
import com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionamountliststudentview.PaymentHeader

internal class FeeTransactionInfoItemContent(
    private val transactionInfo: FeeTransactionInfo,

) {
    @Composable
    fun LazyItemScope.Content() {

        // Reuses the student-view header in read-only form: delete is hidden and its callback does
        // nothing, so no revert can start from this item.
        PaymentHeader(
            transactionInfo = transactionInfo,
            title = "Fee Collection Analysis",
            isDeleteVisible = false,
            onDeleteClicked = {},
        )



        }
    }
