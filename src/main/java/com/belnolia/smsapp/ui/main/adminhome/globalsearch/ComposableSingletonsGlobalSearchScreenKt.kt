/*
 * Holds two composable lambdas, a small text label and a search icon, both coloured with the
 * theme's mainColor.
 */
package com.belnolia.smsapp.ui.main.adminhome.globalsearch

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.belnolia.smsapp.ui.theme.mainColor

internal object ComposableSingletonsGlobalSearchScreenKt {

    /**
     * As an object field this lambda is built once and shared by every caller, while bodySmall is
     * read from MaterialTheme each time it composes.
     */
    internal val searchPlaceholder: @Composable () -> Unit = {
        Text(
            text = "Search belnoLia",
            color = mainColor,
            style = MaterialTheme.typography.bodySmall
        )
    }

    /**
     * Uses the filled Search vector.
     */
    internal val searchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "",
            tint = mainColor
        )
    }
}
