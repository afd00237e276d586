/*
 * Fetches one location fix, but only when GPS is on and the location permissions are granted. With
 * GPS off it returns without touching any state. Missing permissions are requested and the call
 * returns, so nothing is fetched until it is called again. Otherwise the loading flag is raised
 * and fetchCurrentLocation runs on the IO dispatcher.
 */
package com.belnolia.smsapp.ui.main.employeehome.attendance

import android.content.Context
import android.location.Location
import androidx.compose.runtime.MutableState
import com.google.android.gms.location.FusedLocationProviderClient
import com.belnolia.smsapp.ui.common.PermissionHelper
import com.belnolia.smsapp.ui.main.qrattendencehome.isGPSEnabled
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun checkLocationAndFetch(
    context: Context,
    isLoadingLocation: MutableState<Boolean>,
    locationClient: FusedLocationProviderClient,
    currentLocation: MutableState<Location?>
) {
    if (isGPSEnabled(context)) {
        if (!PermissionHelper.checkSelfPermissions(
                context = context,
                PermissionHelper.locationPermissions
            )
        ) {
            PermissionHelper.requestPermissions(
                PermissionHelper.locationPermissions,
                context
            )
        } else {
            // Set before switching to IO so loading shows while the fix is pending;
            // fetchCurrentLocation clears it once the fix returns.
            isLoadingLocation.value = true
            // withContext suspends this call until the fetch ends, so the caller resumes with the
            // loading flag already cleared.
            withContext(Dispatchers.IO) {
                fetchCurrentLocation(
                    locationClient = locationClient,
                    currentLocation = currentLocation,
                    isLoadingLocation = isLoadingLocation
                )
            }
        }
    }
}
