/*
 * Turns a barcode scan result into an attendance mark. The scanned contents, the current location,
 * its address found by getAddressInfo and build details of the phone go into an AttendanceDevice,
 * which is then passed to the view model. The class is used as a plain function of
 * ScanIntentResult. The caller owns the location and punch flags as Compose state, and the handler
 * reads them once per scan.
 */
package com.belnolia.smsapp.ui.main.employeehome.attendance

import android.content.Context
import android.location.Address
import android.location.Location
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.journeyapps.barcodescanner.ScanIntentResult
import com.belnolia.smsapp.data.models.attendance.AttendanceDevice
import com.belnolia.smsapp.ui.main.qrattendencehome.getAddressInfo
import java.util.Locale

class ScanResultHandler(private val context: Context, private val viewModel: AttendanceViewModel, private val currentLocation: MutableState<Location?>, val isPunchInClicked: MutableState<Boolean>, val isPunchOutClicked: MutableState<Boolean>) : (ScanIntentResult) -> Unit {

    override fun invoke(result: ScanIntentResult) {
        if (result.contents != null) {
            Log.d("Result", result.contents)
            Toast.makeText(context, "Scan Successful", Toast.LENGTH_SHORT).show()
            // A placeholder is used so that, with no location, address stays non-null and the
            // later check on currentLocation alone skips the mark.
            var address: Address? = Address(Locale.getDefault())
            currentLocation.value?.let {
                // The lookup's first match replaces the placeholder; no match leaves null
                address = getAddressInfo(it.latitude, it.longitude, context)?.firstOrNull()
            }

            // A missing location or a lookup without a match skips marking attendance.
            if (address != null && currentLocation.value != null) {
                val device = AttendanceDevice(
                    deviceId = result.contents,
                    manufacturer = Build.BRAND,
                    osVersion = Build.VERSION.RELEASE,
                    model = Build.MODEL,
                    deviceName = Build.PRODUCT,
                    address = address!!.getAddressLine(0) ?: "",
                    areaName = address!!.locality,
                    pincode = address!!.postalCode,
                    countryCode = address!!.countryCode,
                    country = address!!.countryName,
                    latitude = currentLocation.value!!.latitude.toString(),
                    longitude = currentLocation.value!!.longitude.toString(),
                    deviceType = 0,
                    status = 1
                )
                // Punch-in gives type 1; anything else, punch-out included, gives type 2.
                val attendanceType = if (isPunchInClicked.value) 1 else 2
                viewModel.markattendance(attendanceType,false, device)
            }
        } else {
            // Null contents come from a cancelled or failed scan, and nothing is marked.
            Toast.makeText(context, "Issue during Scan, Please Try Again", Toast.LENGTH_SHORT).show()
        }
        // Both flags are cleared on every path, including a failed scan or a skipped mark.
        isPunchInClicked.value = false // Reset isPunchInClicked value to false
        isPunchOutClicked.value = false
    }
}
