/*
 * Holds two reusable row-scoped composable lambdas for button content, each pairing a white-tinted
 * drawable icon with white label text. Because they extend RowScope, they can only be invoked
 * inside a row-like slot, such as a Button's content.
 */
package com.belnolia.smsapp.ui.main.adminhome.student.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.R

/**
 * The first lambda sizes its icon to 24 dp and uses Material Text, while the second keeps Icon's
 * default size and uses Material3 Text. Both are internal vars, so reassigning one changes the
 * content for every later caller.
 */
object ComposableSingletonsSearchFilterDialogKt {
    // Content of the "View Details" button
    internal var viewDetailsButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_filter_blue_30),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = Color.White
        )
        androidx.compose.material.Text(
            "View Details",
            color = Color.White
        )
    }

    // Content of the "Download PDF" button
    internal var downloadPdfButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_download),
            contentDescription = "",
            tint = Color.White
        )
        Text(
            "Download PDF",
            color = Color.White
        )
    }
}
