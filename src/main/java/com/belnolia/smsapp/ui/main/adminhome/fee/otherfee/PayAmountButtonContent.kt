/*
 * Renders the pay button label as white text. The total is held in a mutable Ref.DoubleRef and
 * read when the label composes, so 1500.0 is shown as "Pay Rs 1500.0".
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.otherfee

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Ref

class PayAmountButtonContent(
    private val totalAmount: Ref.DoubleRef
) {
    @Composable
    fun RowScope.Content() {
        Text(
            "Pay Rs ${totalAmount.element}", Modifier,
            color = Color.White, style = MaterialTheme.typography.titleSmall
        )
    }
}
