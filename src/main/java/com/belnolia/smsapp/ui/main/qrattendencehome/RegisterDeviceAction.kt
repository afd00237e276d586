/*
 * Builds an AttendanceDevice record from the current coordinates, their address from
 * getAddressInfo and the phone's build details, then passes it to the view model's registerUser.
 * It is exposed as a () -> Unit callback and reads currentLocation with !!. It must therefore only
 * run after a fix has been stored, because a null location throws NullPointerException.
 */
package com.belnolia.smsapp.ui.main.qrattendencehome

import android.content.Context
import android.location.Address
import android.location.Location
import android.os.Build

import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.data.models.attendance.AttendanceDevice
import com.belnolia.smsapp.data.models.auth.LocalData

class RegisterDeviceAction(
    private val context: Context,
    private val viewModel: QRAttendanceHomeViewModel,
    private val currentLocation: MutableState<Location?>,
    private val localDataObj: MutableState<LocalData>

) : () -> Unit {
    override fun invoke() {
        // The same coordinates are read again for the record below. A qrdeviceregguid holding the
        // literal text "null" is sent as an empty string, and a missing first address line becomes
        // "".
        val addresses: List<Address>? = getAddressInfo(
            currentLocation.value!!.latitude,
            currentLocation.value!!.longitude,
            context
        )
        // Without an address for the place the device is not registered.
        val address = addresses?.firstOrNull() ?: return

        // Positional arguments: device code, country code/name, product, status flags,
        // coordinates and address parts, model, brand, OS release, postal code
        val device = AttendanceDevice(
            null,
            if (localDataObj.value.qrdeviceregguid == "null") "" else localDataObj.value.qrdeviceregguid,
            address.countryCode,
            address.countryName,
            null,
            Build.PRODUCT,
            0,
            null,
            currentLocation.value!!.latitude.toString(),
            address.locality,
            address.getAddressLine(0) ?: "",
            currentLocation.value!!.longitude.toString(),
            Build.MODEL,
            Build.BRAND,
            Build.VERSION.RELEASE,
            address.postalCode,
            1,
        )
        // The view model receives the finished record, and no state is changed here.
        viewModel.registerUser(device)
    }
}
