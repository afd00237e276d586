/*
 * Holds button labels for the fee-paid detail screen as row-scoped Compose lambdas, each drawing
 * white small-title text.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.feepaiddetailinfo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * All three properties are internal vars on one object, so code in the same module can reassign a
 * label and every later reader sees the new content.
 */
object ComposableSingletonsFeePaidInfoDetailsScreenKt {

    internal var goBackButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Go Back",
            color = Color.White,
            style = MaterialTheme.typography.titleSmall,
        )
    }

    internal var printButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Print",
            color = Color.White,
            style = MaterialTheme.typography.titleSmall,
        )
    }

    /**
     * Keeps the same color and typography as the other two labels so the three buttons match.
     */
    internal var sendWhatsAppCopyButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Send WhatsApp Copy",
            color = Color.White,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
