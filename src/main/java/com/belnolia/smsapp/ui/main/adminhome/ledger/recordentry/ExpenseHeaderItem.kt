/*
 * Produces a lazy-list item lambda that draws the ledger header with record counts.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The counts are captured at build time and passed unchanged below a 5 dp spacer.
 */
internal fun ExpenseHeaderItem(
    totalCount: Int, incomeCount: Int, expenseCount: Int
): @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(5.dp))
    HeaderLedgerRecordInfo(totalCount, incomeCount, expenseCount)
}
