/*
 * Builds a device registration screen that loads session data and the current location once on
 * entry and copies stored user info into local state. It shows a card whose content comes from
 * DeviceRegistartionColumnContent, which shares the location, loading flag, location client and
 * local data held here. Registration progress comes from the view model's registerResponse.
 * Loading shows a blocking progress dialog, success runs AttendanceVerifiedAction once, and
 * failure passes the error body to onAPIFailed. The top-level helpers below reverse-geocode
 * coordinates, measure distances, check the GPS provider and open the location settings screen.
 */
package com.belnolia.smsapp.ui.main.qrattendencehome

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.android.gms.location.LocationServices
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.ui.common.PermissionHelper
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.theme.AppTheme
import java.io.IOException
import java.util.Locale

@Composable
fun DeviceRegistartion(
    viewModel: QRAttendanceHomeViewModel,
    navController: NavController
) {
    AppTheme {
        val coroutineScope = rememberCoroutineScope()
        // Starts as null and is filled by fetchCurrentLocation, so the card content must handle a
        // missing location.
        val location = remember {
            mutableStateOf<Location?>(null)
        }
        val ctx = LocalContext.current
        val isLoading = remember { mutableStateOf(false) }
        // remember keeps a single fused location client across recompositions instead of creating
        // one per frame.
        val client = remember {
            LocationServices.getFusedLocationProviderClient(
                ctx
            )
        }

        // A constant key of true makes this run once when the screen enters composition, not on
        // each recomposition.
        LaunchedEffect(true) {
            loadSessionData(viewModel)
        }
        // Holds eight empty strings until the Success branch below replaces them with the stored
        // user info.
        val localData = remember { mutableStateOf(LocalData("", "", "", "", "", "", "", "")) }

        val userInfo = viewModel.userInfoFromDataStore.collectAsState().value
        userInfo.let {
            when (it) {
                is Resource.Failure -> {
                }

                Resource.Loading -> {

                }

                is Resource.Success -> {
                    // This runs on every recomposition while the stored user info is Success.
                    localData.value = it.result
                }

                else -> {

                }
            }
        }

        // Runs once on entry, like the session load. isLoading is passed in so the fetch can drive
        // the progress dialog shown at the bottom of the column.
        LaunchedEffect(true) {
            fetchCurrentLocation(
                ctx,
                isLoading,
                client,
                location,
            )
        }

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(modifier = Modifier.height(60.dp))

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The 50dp top padding pushes the card down, so the 100dp circular icon card drawn
                // after this Box overlaps its top edge.
                Box(
                    modifier = Modifier.fillMaxWidth(), // Span the whole width
                    contentAlignment = Alignment.TopStart // Align items in this Box to the top start
                ) {
                    Card(
                        modifier = Modifier
                            .padding(top = 50.dp)
                            .fillMaxWidth()
                            .padding(10.dp),
                        shape = RoundedCornerShape(10.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = Color.White
                        ),
                        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                    ) {
                        // The call returns a function, which is invoked with the Card's column
                        // scope so the content is laid out inside this card.
                        DeviceRegistartionColumnContent(
                            ctx,
                            location,
                            coroutineScope,
                            isLoading,
                            client, viewModel, localData
                        )(this)
                    }
                }
                // Declared after the first card inside the same Box, so it is drawn on top of it
                // and centred at the top.
                Card(
                    modifier = Modifier
                        .align(
                            Alignment.TopCenter
                        )
                        .size(100.dp),
                    shape = CircleShape,
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
                ) {
                    DeviceRegistrationIcon()
                }
            }

            // This dialog follows the location fetch and is separate from the registerResponse
            // dialog below, so both can appear at once.
            if (isLoading.value) {
                ProgressDialogNonCancelable()
            }
        }

        // Read after the Column, so any dialog or action triggered here sits above the screen
        // content.
        val registerResponse = viewModel.registerResponse.collectAsState().value

        when (registerResponse) {
            is Resource.Loading -> {
                ProgressDialogNonCancelable()
            }

            is Resource.Success -> {
                // The constant key runs the action only once while the Success branch stays in
                // composition, even if the screen recomposes.
                LaunchedEffect(key1 = true) {
                    AttendanceVerifiedAction(registerResponse, viewModel, navController, ctx)()
                }
            }

            is Resource.Failure -> {
                onAPIFailed(registerResponse.errorMsgBody)
            }

            else -> {}
        }


    }
}

/**
 * Returns at most one address, because the maximum result count is 1, or null when the geocoder
 * throws IOException. Both branches return the same value; only a non-null list is logged.
 */
fun getAddressInfo(latitude: Double, longitude: Double, context: Context) : MutableList<Address>? {
    val geocoder = Geocoder(context, Locale.getDefault())
    // This asks for at most one match. A failed lookup gives null, and the
    // call blocks until the lookup finishes.
    val address: MutableList<Address>? = try {
        geocoder.getFromLocation(latitude, longitude, 1)
    } catch (e: IOException) {
        null
    }
    if(address != null){
        Log.d("Address", address.toString())
        return address
    }else{
        return null
    }
}

/**
 * distanceBetween writes the distance in meters into index 0, so a one-element array is enough.
 * Two identical points give 0.0.
 */
fun distanceInMeter(startLat: Double, startLong: Double, endLat: Double, endLong: Double): Float {
   val result = FloatArray(1)
    Location.distanceBetween(startLat, startLong, endLat, endLong, result)
    return result[0]

}

/**
 * Both branches report whether the GPS provider is enabled. When location permissions are missing,
 * the else branch first asks for them and then still returns the current provider state.
 */
fun isGPSEnabled(context: Context): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    if (PermissionHelper.checkSelfPermissions(context, PermissionHelper.locationPermissions))
    {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
    else {
        PermissionHelper.requestPermissions(PermissionHelper.locationPermissions,context)
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}

 /**
  * Opens the system location settings screen and returns nothing, so callers must call
  * isGPSEnabled again to learn the new state.
  */
 fun turnOnGPS(context: Context) {
    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    context.startActivity(intent)
}
