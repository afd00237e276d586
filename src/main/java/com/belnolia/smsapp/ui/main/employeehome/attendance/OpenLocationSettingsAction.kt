/*
 * Action that re-checks GPS each time it is invoked, so the same instance opens location settings
 * while GPS is off and fetches a fix once it is on. The fetch branch raises the loading flag, then
 * launches fetchLocationFromSettings on the IO dispatcher within the held scope. That function
 * stores any non-null fix and clears the flag. It mirrors LocationRetryAction apart from the fetch
 * function it calls.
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

internal class OpenLocationSettingsAction(
    private val context: Context,
    private val scope: CoroutineScope,
    private val isLoadingLocation: MutableState<Boolean>,
    private val locationClient: FusedLocationProviderClient,
    private val currentLocation: MutableState<Location?>
) : () -> Unit {
    override fun invoke() {
        if (isGPSEnabled(context)) {
            // Raised before the IO coroutine starts so loading shows at once. The fetch clears it
            // once the fix returns.
            isLoadingLocation.value = true
            scope.launch(Dispatchers.IO) {
                fetchLocationFromSettings(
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
