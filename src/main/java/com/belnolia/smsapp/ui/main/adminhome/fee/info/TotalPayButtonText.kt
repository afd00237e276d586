/*
 * Shows the white pay-button label with the total after the rupee sign; the Double uses default
 * formatting, so 1500 prints as 1500.0.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.info

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.TotalPayButtonText(totalAmountToBePaid: Double) {
    Text(
        text = "Proceed to Pay ₹ $totalAmountToBePaid",
        color = Color.White
    )
}
