/*
 * Renders an Update button whose click opens the app's store listing through the supplied
 * UriHandler.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.UriHandler

@Composable
private fun PlayStoreButton(
    handler: UriHandler
) {

    // Each recomposition builds a new PlayStoreOpenAction, which keeps only the handler it is
    // given.
    Button(
        onClick = PlayStoreOpenAction(handler)
    ) {
        Text(text = "Update", color = Color.White)
    }
}
