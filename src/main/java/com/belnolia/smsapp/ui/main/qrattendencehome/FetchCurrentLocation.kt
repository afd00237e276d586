/*
 * Requests one high-accuracy fix from the fused location client and stores it in Compose state,
 * suspending the caller until the request completes. The caller owns both state holders:
 * isLoadingLocation is set true before the request and false after it, and currentLocation takes
 * the result. When isGPSEnabled returns false the function does nothing.
 */
package com.belnolia.smsapp.ui.main.qrattendencehome

import android.content.Context
import android.location.Location
import android.util.Log

import androidx.compose.runtime.MutableState

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.belnolia.smsapp.ui.common.PermissionHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

suspend fun fetchCurrentLocation(
    context: Context,
    isLoadingLocation: MutableState<Boolean>,
    locationClient: FusedLocationProviderClient,
    currentLocation: MutableState<Location?>
) {
    if (isGPSEnabled(context)) {
        if (!PermissionHelper.checkSelfPermissions(
                context,
                PermissionHelper.locationPermissions
            )) {
            // This branch only asks for the permissions and returns without a fix, so the caller
            // has to run the function again once they are granted.
            PermissionHelper.requestPermissions(PermissionHelper.locationPermissions, context)
        } else {
            isLoadingLocation.value = true
            Log.d("Location", "Inside Location Get")
            withContext(Dispatchers.IO) {
                val task: Task<Location> = locationClient.getCurrentLocation(
                    Priority.PRIORITY_HIGH_ACCURACY,
                    CancellationTokenSource().token
                )
                // A null result leaves currentLocation unchanged; loading is cleared either way.
                task.await()?.let {
                    currentLocation.value = it
                }
                isLoadingLocation.value = false
            }
        }
    }
}
