package com.belnolia.smsapp.ui.common.location

import android.content.Intent
import android.location.Location
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.belnolia.smsapp.ui.main.qrattendencehome.isGPSEnabled
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

@Composable
fun LocationFetcher(
    priority: Int = Priority.PRIORITY_HIGH_ACCURACY,
    onLocationFetched: (Location) -> Unit,
    isLoading: MutableState<Boolean>,
    triggerGPSSettings: Boolean = false,
){
    val context = LocalContext.current
    // remember keeps one client across recompositions instead of creating a new one each time.
    val client = remember {
        LocationServices.getFusedLocationProviderClient(context)
    }

    val isGPSEnabled = isGPSEnabled(context) // Check if GPS is enabled

    if(isGPSEnabled){ // If GPS is enabled, fetch the location
        isLoading.value = true
        // The key never changes, so the fetch runs once while this composable stays in
        // composition.
        LaunchedEffect(true) {
            val location = withContext(Dispatchers.IO) {
                client.getCurrentLocation(
                    priority,
                    CancellationTokenSource().token
                ).await()
            }

            // A null location skips the callback; the loading state is cleared either way.
            if(location != null){// If location is available, invoke the callback function
                onLocationFetched(location)
            }
            isLoading.value = false
        }
    } else{
        // This runs on every recomposition while GPS is off, so the settings screen can open more
        // than once.
        if(triggerGPSSettings) context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) // If GPS is not enabled, open the location settings
    }
}
