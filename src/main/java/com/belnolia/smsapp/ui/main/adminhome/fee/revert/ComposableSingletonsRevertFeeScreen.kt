package com.belnolia.smsapp.ui.main.adminhome.fee.revert

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

// Label of the "Close" button
internal val closeButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Close",
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleMedium
    )
}

// Label of the "Yes" button
internal val yesButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Yes",
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleMedium
    )
}
