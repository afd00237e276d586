/*
 * Builds the admin form for the staff attendance rules and follows two separate flows of
 * SettingAdminViewModel: attendanceMasterSettings feeds the form, and
 * updateAttendanceMasterSettings reports the result of a save. AttendanceSettingsContent keeps its
 * own editable copy of each field, keyed on the loaded settings object, and hands a modified copy
 * back through onSave. After an update reaches Success or Failure, a one-shot effect shows a toast
 * and calls resetUpdatePunchResult. Only after a Success does it also ask for the settings again.
 * AttendanceSwitchRow is the stateless labelled switch used for each boolean rule.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.attendance

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.attendance.AttendenceMasterSettings
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.settings.SettingAdminViewModel
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.utils.toast

/**
 * Staff attendance rules: whether attendance, punch-in and punch-out are allowed, whether staff
 * may generate the QR code, the in and out times and the allowed radius. Save sends them with
 * updatePunch and then reloads them.
 */
@Composable
fun AttendanceSettingsScreen(settingsAdminViewModel: SettingAdminViewModel, navController: NavController) {
    // The context is read here, during composition, because the toasts run inside LaunchedEffect
    // coroutines, where a composition local such as LocalContext cannot be read.
    val context = LocalContext.current
    AppTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            // null means nothing has been requested or received yet, so the screen stays blank
            // instead of showing a spinner.
            when (val settings = settingsAdminViewModel.attendanceMasterSettings.collectAsState().value) {
                is Resource.Loading -> FullScreenProgressbar()
                is Resource.Failure -> {
                    // "No data" is decided by finding the substring "204" in the error body text,
                    // not by errorCode.
                    if (settings.errorMsgBody.contains("204")) {
                        onAPIFailed("No attendance settings", false)
                    } else {
                        onAPIFailed("Attendance Settings (${settings.errorCodeDescription}-${settings.errorCode})")
                    }
                }
                is Resource.Success -> AttendanceSettingsContent(settings.result) {
                    settingsAdminViewModel.updatePunch(it)
                }
                null -> {}
            }
        }

        // This is outside the Column but inside AppTheme. The save state therefore overlays the
        // form, which stays composed underneath while the update runs.
        when (val update = settingsAdminViewModel.updateAttendanceMasterSettings.collectAsState().value) {
            is Resource.Loading -> {
                // The empty onDismissRequest means back presses and outside taps do not close the
                // spinner. It goes away only when the update state leaves Loading.
                Dialog(onDismissRequest = {}) {
                    CircularProgressIndicator()
                }
            }
            is Resource.Success -> {
                // Keying on the Success object makes the toast and the calls run once per result,
                // not on every recomposition. A Success with result false still counts as an
                // answer, so it gets the "not updated" text and still triggers the reload. If the
                // reload produces a new settings object, the remember(settings) fields
                // re-initialise from the server values.
                LaunchedEffect(update) {
                    context.toast(if (update.result) "Attendance settings updated" else "Attendance settings not updated")
                    settingsAdminViewModel.resetUpdatePunchResult()
                    settingsAdminViewModel.getAttendancePunchItem()
                }
            }
            is Resource.Failure -> {
                // No reload happens on failure. The settings object stays the same, so the
                // remembered fields keep the user's unsaved edits for another try.
                LaunchedEffect(update) {
                    context.toast("Update failed (${update.errorCodeDescription}-${update.errorCode})")
                    settingsAdminViewModel.resetUpdatePunchResult()
                }
            }
            null -> {}
        }
    }
}

/**
 * Editable form over one AttendenceMasterSettings. A null boolean shows as off and a null time or
 * radius shows as an empty field. Save builds settings.copy(...) that replaces only the seven
 * edited fields, so the passcode, its validity and every other field go back with their loaded
 * values.
 */
@Composable
private fun AttendanceSettingsContent(
    settings: AttendenceMasterSettings,
    onSave: (AttendenceMasterSettings) -> Unit
) {
    // Edits start from the loaded settings and are sent only on Save.
    var isAttendanceAllowed by remember(settings) { mutableStateOf(settings.isattendanceallowed ?: false) }
    var isPunchInAllowed by remember(settings) { mutableStateOf(settings.ispunchinallowed ?: false) }
    var isPunchOutAllowed by remember(settings) { mutableStateOf(settings.ispunchoutallowed ?: false) }
    var userCanGenerateQr by remember(settings) { mutableStateOf(settings.usercangenerateqr ?: false) }
    // Both times are kept and sent as the raw typed strings; the HH:mm in the label is only a hint
    // to the user.
    var inTime by remember(settings) { mutableStateOf(settings.intime ?: "") }
    var outTime by remember(settings) { mutableStateOf(settings.outtime ?: "") }
    // The radius is held as text so the field can be empty. For example, 150 becomes "150" and
    // null becomes "".
    var radius by remember(settings) { mutableStateOf(settings.allowedradius?.toString() ?: "") }

    // verticalScroll lets the header, four switches and three fields stay reachable on short
    // screens or when the keyboard is open.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = Color(0xFFE3EDF9)),
            elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)
        ) {
            Row(modifier = Modifier.fillMaxWidth().padding(15.dp), verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.ic_attendance_timing),
                    contentDescription = "",
                    modifier = Modifier.size(60.dp)
                )
                Spacer(modifier = Modifier.width(15.dp))
                Column {
                    Text(
                        text = "Attendance Settings",
                        color = mainColor,
                        fontWeight = FontWeight.Bold,
                        fontSize = 19.sp,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The passcode and its validity are shown read-only, with "-" when null; the
                    // form has no field that edits them.
                    Text(text = "Kiosk passcode : ${settings.passcode ?: "-"}", fontSize = 13.sp)
                    Text(text = "Valid till : ${settings.passcodevalidtill ?: "-"}", fontSize = 13.sp)
                }
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        AttendanceSwitchRow("Attendance allowed", isAttendanceAllowed) { isAttendanceAllowed = it }
        AttendanceSwitchRow("Punch-in allowed", isPunchInAllowed) { isPunchInAllowed = it }
        AttendanceSwitchRow("Punch-out allowed", isPunchOutAllowed) { isPunchOutAllowed = it }
        AttendanceSwitchRow("Staff can generate QR", userCanGenerateQr) { userCanGenerateQr = it }
        Spacer(modifier = Modifier.height(5.dp))
        OutlinedTextField(
            value = inTime,
            onValueChange = { inTime = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("In Time (HH:mm)") },
            singleLine = true
        )
        OutlinedTextField(
            value = outTime,
            onValueChange = { outTime = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Out Time (HH:mm)") },
            singleLine = true
        )
        // The filter rejects a whole change if any character is not a digit, so pasting "12a"
        // leaves the previous value. An empty string passes, because all on no characters is true,
        // so the field can be cleared.
        OutlinedTextField(
            value = radius,
            onValueChange = { if (it.all { c -> c.isDigit() }) radius = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Allowed radius (metres)") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
        )
        Spacer(modifier = Modifier.height(15.dp))
        // radius.toIntOrNull() sends null when the field is empty or the digits overflow Int. For
        // example, "" and "3000000000" both give null, while "150" gives 150.
        Button(
            onClick = {
                onSave(
                    settings.copy(
                        isattendanceallowed = isAttendanceAllowed,
                        ispunchinallowed = isPunchInAllowed,
                        ispunchoutallowed = isPunchOutAllowed,
                        usercangenerateqr = userCanGenerateQr,
                        intime = inTime,
                        outtime = outTime,
                        allowedradius = radius.toIntOrNull()
                    )
                )
            },
            modifier = Modifier.fillMaxWidth(0.9f)
        ) {
            Text(text = "Save")
        }
    }
}

/**
 * The switch holds no state of its own: it shows the checked value it is given, and a toggle only
 * takes effect when the caller writes the new value back in onCheckedChange.
 */
@Composable
private fun AttendanceSwitchRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the label take all spare width, which keeps each switch aligned at the
        // right edge.
        Text(text = label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(checkedTrackColor = mainColor)
        )
    }
}
