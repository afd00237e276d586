package com.belnolia.smsapp.ui.main.qrattendencehome

import android.content.Context
import android.location.Address
import android.location.Location
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.android.gms.location.FusedLocationProviderClient
import com.belnolia.smsapp.data.models.auth.LocalData
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

/**
 * Keeps no UI state of its own; currentLocation, isLoadingLocation and localDataObj belong to the
 * caller and are shared with the action objects built below.
 */
internal class DeviceRegistartionColumnContent(
    private val context: Context,
    private val currentLocation: MutableState<Location?>,
    private val scope: CoroutineScope,
    private val isLoadingLocation: MutableState<Boolean>,
    private val locationClient: FusedLocationProviderClient,
    private val viewModel: QRAttendanceHomeViewModel,
    private val localDataObj: MutableState<LocalData>

) {

    /**
     * Declared as an operator so an instance can be called like a function with the parent
     * ColumnScope, e.g. content(this) inside a Column.
     */
    @Composable
    operator fun invoke(
        columnScope: ColumnScope
    ) {

        Spacer(modifier = Modifier.height(55.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "Current Location",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(20.dp))



        // Reading currentLocation.value here subscribes this composition to it, so the address row
        // appears as soon as a fix is stored.
        if (currentLocation.value != null) {

            // The remembered Address survives recomposition; it starts empty in the default
            // locale, so if geocoding never returns a result the row below shows an empty line
            // rather than failing.
            val currentAddress = remember {
                mutableStateOf(
                    Address(Locale.getDefault())
                )
            }
            // Keep the previous address when no geocoding result is available
            currentAddress.value = getAddressInfo(
                currentLocation.value!!.latitude, currentLocation.value!!.longitude, context
            )?.firstOrNull() ?: currentAddress.value

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
                    .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Outlined.LocationOn,
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.width(10.dp))
                // getAddressLine(0) is null when the Address has no lines, as with the initial
                // empty one, hence the "" fallback.
                Text(
                    text = currentAddress.value.getAddressLine(0) ?: "",
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Left,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }



        // The check runs on each recomposition of invoke, which is why the prompt asks the user to
        // press refresh after enabling location.
        if (!isGPSEnabled(context = context)) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
                    .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Icon(
                    imageVector = Icons.Outlined.LocationOn,
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.width(10.dp))
                // TurnOnGpsAction is passed directly as the click handler, so a new instance is
                // built for each composition.
                Text(
                    modifier = Modifier.clickable(onClick = TurnOnGpsAction(context)),
                    text = "Click to Allow belnoLia app to access your location and then click on refresh button",
                    textAlign = TextAlign.Left, color = Color.Blue,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        // This hint row is shown in every state, with or without a fix or GPS.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = ""
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = "Always allow belnoLia to access your location for better performance",
                textAlign = TextAlign.Left,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // LocationFetchAction gets the same state holders this composable reads, so anything
            // it writes to currentLocation shows up here on the next recomposition.
            Button(
                onClick = LocationFetchAction(
                    context = context,
                    scope = scope,
                    isLoadingLocation = isLoadingLocation,
                    locationClient = locationClient,
                    currentLocation = currentLocation
                ), modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = "Refresh Location"
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            // Registration is offered only with a fix. Both buttons use weight(1f), so they split
            // the row evenly; without this one, refresh fills the width beside the spacer.
            if (currentLocation.value != null) {
                Button(
                    onClick = RegisterDeviceAction(
                        context, viewModel, currentLocation, localDataObj
                    ), modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = "I am here"
                    )
                }
            }

        }

        Spacer(modifier = Modifier.height(20.dp))

    }

}
