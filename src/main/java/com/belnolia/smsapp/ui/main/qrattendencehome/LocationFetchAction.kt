/*
 * Packages a one-shot location request as a () -> Unit object, so it can be passed wherever a
 * plain callback is expected. Each call returns at once. With GPS on, it launches a high-accuracy
 * fetch in the given scope that fills currentLocation. With GPS off, it opens the system
 * location-source settings screen instead. Permissions are not checked here, so location access
 * must already be granted before it is invoked.
 */
package com.belnolia.smsapp.ui.main.qrattendencehome

import android.content.Context
import android.content.Intent
import android.location.Location
import android.provider.Settings
import android.util.Log

import androidx.compose.runtime.MutableState

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class LocationFetchAction(
    private val context: Context,
    private val scope: CoroutineScope,
    private val isLoadingLocation: MutableState<Boolean>,
    private val locationClient: FusedLocationProviderClient,
    private val currentLocation: MutableState<Location?>,
) : () -> Unit {
    override fun invoke() {
        if (isGPSEnabled(context)) {
            // The flag is raised on the calling thread before the coroutine is launched, so the
            // loading state shows even before the fetch is scheduled.
            isLoadingLocation.value = true
            scope.launch(Dispatchers.IO) {
                val task: Task<Location> = locationClient.getCurrentLocation(
                    Priority.PRIORITY_HIGH_ACCURACY,
                    CancellationTokenSource().token
                )
                // A null location is skipped; the loading flag is cleared either way.
                task.await()?.also {
                    currentLocation.value = it
                    Log.d("Location", currentLocation.value.toString())
                }
                isLoadingLocation.value = false
            }
        } else {
            context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }
}
