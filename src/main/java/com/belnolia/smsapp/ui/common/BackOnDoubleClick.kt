package com.belnolia.smsapp.ui.common

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.delay

// This function will intercept the backpress
@Composable
fun BackOnDoubleClick() {
    var showToast: Boolean by remember { mutableStateOf(false) }
    var backPressState by remember { mutableStateOf<BackPress>(BackPress.Idle, ) }

    val context = LocalContext.current
    if (showToast) {
        LaunchedEffect(true) {
            Toast.makeText(context, "Press again to exit", Toast.LENGTH_SHORT).show()
        }
        // Cleared in the same composition, so the toast branch leaves and a later press re-enters
        // it with a fresh effect.
        showToast = false
    }

    // Falls back to Idle if the second press doesn't come within two seconds
    LaunchedEffect(backPressState) {
        if (backPressState == BackPress.InitialTouch) {
            // The effect restarts whenever the state changes, cancelling any pending delay.
            delay(2000)
            backPressState = BackPress.Idle
        }
    }

    // Only the first press is intercepted; the second one reaches the system
    BackHandler(backPressState == BackPress.Idle) {
        // Disables this handler for the two-second window.
        backPressState = BackPress.InitialTouch
        showToast = true
    }
}
