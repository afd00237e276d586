/*
 * Defines composable lambdas for a receipt search field's label and icon slots, each colored with
 * the theme's mainColor.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.receiptsearch

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * The label text uses the small body style of the current MaterialTheme.
 */
val receiptSearchLabel: @Composable () -> Unit = {
    Text(
        modifier = Modifier,
        text = "Search Receipt",
        color = mainColor,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * Uses the built-in Search vector, while micIcon loads a drawable resource through
 * painterResource.
 */
val searchIcon: @Composable () -> Unit = {
    androidx.compose.material3.Icon(
        modifier = Modifier,
        imageVector = Icons.Default.Search,
        contentDescription = "",
        tint = mainColor
    )
}
val micIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_mic),
        contentDescription = "",
        modifier = Modifier,
        tint = mainColor
    )
}

/**
 * Wraps micIcon, not searchIcon, in an IconButton.
 */
val searchIconButton: @Composable () -> Unit = {
    IconButton(
        onClick = {

        },
        content = micIcon
        )
}
