/*
 * Lists the registered QR attendance devices from the devicesList flow of SettingAdminViewModel.
 * It uses the same Loading, Failure and Success handling as the other settings screens, and null
 * renders nothing. On Success, each AttendanceDevice becomes a RegisteredQRDeviceCard in a
 * LazyColumn. Each card puts together its text lines from whichever optional fields are present.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.attendance

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.attendance.AttendanceDevice
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.greenCol
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.redCol
import com.belnolia.smsapp.ui.main.adminhome.settings.SettingAdminViewModel

/**
 * The QR attendance kiosks registered for the school, with their place and device details.
 */
@Composable
fun RegisteredQRDevice(settingsAdminViewModel: SettingAdminViewModel, navController: NavController) {
    AppTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            // The flow is collected as Compose state, so each new Resource the view model emits
            // recomposes the branch below.
            when (val devices = settingsAdminViewModel.devicesList.collectAsState().value) {
                is Resource.Loading -> FullScreenProgressbar()
                is Resource.Failure -> {
                    // An error body containing "204" is shown as the plain "no device" message
                    // instead of an error code.
                    if (devices.errorMsgBody.contains("204")) {
                        onAPIFailed("No registered device", false)
                    } else {
                        onAPIFailed("Registered Devices (${devices.errorCodeDescription}-${devices.errorCode})")
                    }
                }
                is Resource.Success -> {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // This first item is always present, but it draws only when the list is
                        // empty. An empty Success then looks the same as a 204 failure.
                        item {
                            if (devices.result.isEmpty()) {
                                onAPIFailed("No registered device", false)
                            }
                        }
                        // No key is given, so items are tracked by their position in the list.
                        items(devices.result) { device ->
                            RegisteredQRDeviceCard(device)
                        }
                        item { RegisteredQRDeviceSpacer() }
                    }
                }
                null -> {}
            }
        }
    }
}

/**
 * Draws one device. The title falls back from deviceName to deviceId, and then to an empty string
 * when both are null.
 */
@Composable
private fun RegisteredQRDeviceCard(device: AttendanceDevice) {
    Card(
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .padding(vertical = 5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.img_qr_phone),
                contentDescription = "",
                modifier = Modifier.size(50.dp)
            )
            Spacer(modifier = Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = device.deviceName ?: device.deviceId ?: "",
                    color = mainColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                // listOfNotNull drops absent parts, so separators appear only between present
                // values. For example, manufacturer "Acme", model null and osVersion "13" give
                // "Acme Android 13".
                Text(
                    text = listOfNotNull(device.manufacturer, device.model, device.osVersion?.let { "Android $it" })
                        .joinToString(" "),
                    fontSize = 12.sp
                )
                // address takes priority over areaName. For example, address null, areaName
                // "North" and pincode "12345" give "North - 12345", and with no pincode the line
                // is just "North".
                Text(
                    text = listOfNotNull(device.address ?: device.areaName, device.pincode).joinToString(" - "),
                    fontSize = 12.sp
                )
                // The date line is left out entirely when creationdate is null, and the value is
                // shown as received, without formatting.
                device.creationdate?.let { Text(text = "Registered on $it", fontSize = 11.sp, color = Color.Gray) }
            }
            // Only status 1 counts as Active; any other value shows Inactive in red.
            Text(
                text = if (device.status == 1) "Active" else "Inactive",
                color = if (device.status == 1) greenCol else redCol,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
