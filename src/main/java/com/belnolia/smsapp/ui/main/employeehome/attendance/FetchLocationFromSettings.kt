package com.belnolia.smsapp.ui.main.employeehome.attendance

import android.location.Location
import androidx.compose.runtime.MutableState
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.tasks.await

/**
 * Requests one high-accuracy fix. Only a non-null result stores the location; the loading flag is
 * cleared either way.
 */
internal suspend fun fetchLocationFromSettings(
    locationClient: FusedLocationProviderClient,
    currentLocation: MutableState<Location?>,
    isLoadingLocation: MutableState<Boolean>
) {
    locationClient.getCurrentLocation(
        Priority.PRIORITY_HIGH_ACCURACY,
        CancellationTokenSource().token
    ).await()?.let {
        currentLocation.value = it
    }
    isLoadingLocation.value = false
}
