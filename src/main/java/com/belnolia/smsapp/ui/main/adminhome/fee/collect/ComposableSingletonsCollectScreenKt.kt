/*
 * Supplies the label for the collect screen's scan button as a reusable row-scoped Compose lambda.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.collect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Holding the lambda in one object means callers share a single instance, and since it is an
 * internal var, code in the module can replace it.
 */
object ComposableSingletonsCollectScreenKt {

    // Content of the scan button on the collect screen
    internal var scanIdCardButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Scan Id Card To Collect Fee",
            color = Color.White,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
