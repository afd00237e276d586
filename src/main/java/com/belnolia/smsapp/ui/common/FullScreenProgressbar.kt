package com.belnolia.smsapp.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.belnolia.smsapp.ui.theme.mainColor

/** The spinner a screen shows, centred in the space it has, while its data loads. */
@Composable
fun FullScreenProgressbar() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = mainColor)
    }
}
