/*
 * Keeps the screen state in remembered holders that the UI and the handler objects share: the
 * location fix, its address, the loading flag and the two punch flags. Three launched effects
 * drive the flow. One fetches the fix once on entry, one turns each new fix into an address, and
 * one opens the scanner whenever a punch flag rises. attendancePunchItem decides whether the Mark
 * buttons show, and punchAttendance carries the server's answer, which is acted on once and then
 * reset.
 */
package com.belnolia.smsapp.ui.main.employeehome.attendance

import android.location.Address
import android.location.Location
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.android.gms.location.LocationServices
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.EmployeeAppScreen
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.main.qrattendencehome.getAddressInfo
import com.belnolia.smsapp.ui.theme.AppTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Marks the teacher's own attendance at the kiosk. The current location is fetched first; Mark In
 * or Mark Out opens the scanner on the kiosk's QR code, and ScanResultHandler sends the code with
 * the place. The answer opens the success or the failure screen.
 */
@Composable
fun AttendanceQRScan(attendanceVM: AttendanceViewModel, navController: NavController) {
    AppTheme(false) {
        val context = LocalContext.current
        // Passed to the retry and settings actions so their work runs in a scope tied to this
        // screen.
        val scope = rememberCoroutineScope()
        // Null until a fix arrives; while null, both Mark buttons are disabled and the retry
        // controls show.
        val currentLocation = remember { mutableStateOf<Location?>(null) }
        val currentAddress = remember { mutableStateOf<Address?>(null) }
        // Only chooses between the "Fetching" and "not available" texts while there is no fix.
        val isLoadingLocation = remember { mutableStateOf(false) }
        // Remembered, so a raised flag survives recomposition until the scan result handler lowers
        // it.
        val isPunchInClicked = remember { mutableStateOf(false) }
        val isPunchOutClicked = remember { mutableStateOf(false) }
        // Kept by remember, so recomposition does not build a new location client.
        val locationClient = remember { LocationServices.getFusedLocationProviderClient(context) }

        // The handler gets the same holders the UI reads, so at scan time it sees the current fix
        // and which punch flag is up.
        val scanLauncher = rememberLauncherForActivityResult(
            contract = ScanContract(),
            onResult = ScanResultHandler(
                context,
                attendanceVM,
                currentLocation,
                isPunchInClicked,
                isPunchOutClicked
            )
        )

        // Keyed on a constant, so the first fetch runs once when the screen enters composition and
        // not on each recomposition.
        LaunchedEffect(true) {
            checkLocationAndFetch(context, isLoadingLocation, locationClient, currentLocation)
        }

        // Each new fix is looked up off the main thread; a failed or empty lookup shows no address.
        LaunchedEffect(currentLocation.value) {
            // With no fix nothing is looked up, and any address already shown stays in place.
            val fix = currentLocation.value ?: return@LaunchedEffect
            withContext(Dispatchers.IO) {
                runCatching { getAddressInfo(fix.latitude, fix.longitude, context) }.getOrNull()
            }?.takeIf { it.isNotEmpty() }?.let(AddressSetter(currentAddress))
        }

        // A Mark In or Mark Out tap raises its flag and the scanner opens; ScanResultHandler reads
        // which flag is up and then lowers both.
        LaunchedEffect(isPunchInClicked.value, isPunchOutClicked.value) {
            // The effect also reruns when the handler lowers the flags, and this check keeps that
            // change from opening the scanner again.
            if (isPunchInClicked.value || isPunchOutClicked.value) {
                val options = ScanOptions()
                options.setPrompt("Scan the Attendance QR Code")
                options.setOrientationLocked(false)
                scanLauncher.launch(options)
            }
        }

        // Scrolls vertically, so the tutorial image and the buttons stay reachable on short
        // screens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.img_attendence_tutorial),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                contentScale = ContentScale.FillWidth
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(imageVector = Icons.Outlined.LocationOn, contentDescription = "")
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = when {
                        // With a fix, the first address line shows, or "Location found" until a
                        // lookup has filled currentAddress.
                        currentLocation.value != null ->
                            currentAddress.value?.getAddressLine(0) ?: "Location found"
                        isLoadingLocation.value -> "Fetching your location..."
                        else -> "Location not available"
                    },
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodySmall
                )
                // Marking needs a fix, so without one the fetch can be retried or GPS turned on.
                if (currentLocation.value == null) {
                    // Both actions get the same holders as the first fetch, so a fix from either
                    // fills currentLocation and these controls disappear.
                    TextButton(
                        onClick = LocationRetryAction(
                            context, scope, isLoadingLocation, locationClient, currentLocation
                        )
                    ) {
                        Text(text = "Retry")
                    }
                    IconButton(
                        onClick = OpenLocationSettingsAction(
                            context, scope, isLoadingLocation, locationClient, currentLocation
                        )
                    ) {
                        Icon(imageVector = Icons.Outlined.Settings, contentDescription = "")
                    }
                }
            }

            // The Mark buttons exist only once the punch item has loaded; a success with a null
            // result shows no buttons at all.
            when (val punchItem = attendanceVM.attendancePunchItem.collectAsState().value) {
                is Resource.Loading -> FullScreenProgressbar()
                is Resource.Failure -> onAPIFailed(punchItem.errorMsgBody)
                is Resource.Success -> punchItem.result?.let { data ->
                    // ScanResultHandler reads the fix, so both buttons wait for one.
                    Button(
                        onClick = PunchInClickAction(isPunchInClicked),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp),
                        enabled = currentLocation.value != null,
                        shape = RoundedCornerShape(5.dp)
                    ) {
                        // The button labels come from the loaded punch item.
                        PunchInLabel(data)
                    }
                    Button(
                        onClick = SetPunchOutClicked(isPunchOutClicked),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp),
                        enabled = currentLocation.value != null,
                        shape = RoundedCornerShape(5.dp)
                    ) {
                        PunchOutLabel(data)
                    }
                }
                else -> {}
            }

            TextButton(
                onClick = NavigateToAttendanceReport(navController),
                modifier = Modifier.padding(top = 20.dp)
            ) {
                Text(text = "View Attendance Report")
            }
        }

        // The result is cleared once handled, so coming back from the result screen does not open
        // it again. The failure screen shows eMessage.
        when (val punchResult = attendanceVM.punchAttendance.collectAsState().value) {
            is Resource.Loading -> ProgressDialogNonCancelable()
            is Resource.Success -> LaunchedEffect(true) {
                // Anything but status true, a null result included, counts as a failed punch, and
                // the server message or an empty string goes to the failure screen.
                if (punchResult.result?.status == true) {
                    // The punch item is reloaded, so the buttons match the new punch when the user
                    // comes back.
                    attendanceVM.getAttendancePunchItem()
                    navController.navigate(EmployeeAppScreen.AttendanceScanner.AttendanceSuccess.route)
                } else {
                    attendanceVM.eMessage.value = punchResult.result?.message ?: ""
                    navController.navigate(EmployeeAppScreen.AttendanceScanner.AttendanceFail.route)
                }
                attendanceVM.resetPunchAttendance()
            }
            is Resource.Failure -> LaunchedEffect(true) {
                // A request failure takes the same route as a rejected punch, with the error body
                // as the message.
                attendanceVM.eMessage.value = punchResult.errorMsgBody
                navController.navigate(EmployeeAppScreen.AttendanceScanner.AttendanceFail.route)
                attendanceVM.resetPunchAttendance()
            }
            else -> {}
        }
    }
}
