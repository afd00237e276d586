/*
 * Holds a shared composable lambda that draws a white, centred "Print Statement" label in the
 * theme's titleSmall style.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionamountliststudentview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

object FeeTransactionListScreenSingletons {
    /**
     * This is a var, so assigning a new lambda changes the content for every later reader. The
     * RowScope receiver means it can only run inside row-scoped content.
     */
    var printStatementButtonContent: @Composable RowScope.() -> Unit =
        {
            Text(
                text = "Print Statement",
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall,
            )
        }
}
