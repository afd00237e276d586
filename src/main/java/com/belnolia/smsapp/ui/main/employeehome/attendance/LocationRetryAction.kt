/*
 * Click action that retries getting a location. With GPS on, it raises the loading flag and
 * launches fetchLocationAfterRetry on the IO dispatcher in the given scope. The fetch then stores
 * any non-null fix and clears the flag. With GPS off, it opens the system location settings screen
 * instead and changes no state.
 */
package com.belnolia.smsapp.ui.main.employeehome.attendance

import android.content.Context
import android.content.Intent
import android.location.Location
import android.provider.Settings
import androidx.compose.runtime.MutableState
import com.google.android.gms.location.FusedLocationProviderClient
import com.belnolia.smsapp.ui.main.qrattendencehome.isGPSEnabled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LocationRetryAction(
    private val context: Context,
    private val scope: CoroutineScope,
    private val isLoadingLocation: MutableState<Boolean>,
    private val locationClient: FusedLocationProviderClient,
    private val currentLocation: MutableState<Location?>
) : () -> Unit {
    override fun invoke() {
        if (isGPSEnabled(context)) {
            // Set on the calling thread before launch so loading shows immediately. The fetch
            // clears it once the fix returns.
            isLoadingLocation.value = true
            // launch returns at once, so invoke never waits for the fix to arrive.
            scope.launch(Dispatchers.IO) {
                fetchLocationAfterRetry(
                    locationClient = locationClient,
                    currentLocation = currentLocation,
                    isLoadingLocation = isLoadingLocation
                )
            }
        } else {
            context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }
}
