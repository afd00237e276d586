package com.belnolia.smsapp.ui.main.employeehome

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.belnolia.smsapp.R

// Overflow menu icon tinted with the onPrimary color
internal val moreVertIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.MoreVert,
        contentDescription = "Localized description",
        tint = MaterialTheme.colorScheme.onPrimary,
    )
}

// Dashboard top bar with empty callbacks and actions
internal val topBarPreviewContent: @Composable () -> Unit = {
    TopBar(R.string.dashboard, Icons.Filled.Menu, {}, {}, 2, {})
}

// Dashboard top bar with empty callbacks and actions
internal val topBarSecondPreviewContent: @Composable () -> Unit = {
    TopBar(R.string.dashboard, Icons.Filled.Menu, {}, {}, 2, {})
}
