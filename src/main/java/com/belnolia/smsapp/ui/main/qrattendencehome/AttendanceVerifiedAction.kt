package com.belnolia.smsapp.ui.main.qrattendencehome

import android.content.Context
import android.widget.Toast

import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.attendance.AttendanceVerifyResponse
import com.belnolia.smsapp.ui.QRScannerAppScreen

class AttendanceVerifiedAction(
    private val resource: Resource.Success<AttendanceVerifyResponse>,
    private val viewModel: QRAttendanceHomeViewModel,
    private val navController: NavController,
    private val context: Context) {
    suspend operator fun invoke() {
        // A null status counts as failure, like false, and shows the server message.
        resource.result.apply {
            // On success the response info holds the device registration GUID.
            if (status == true) {
                // The string template saves a null info as the text "null". The QR display reads
                // the saved GUID, so it opens once the save is done.
                viewModel.saveQRDeviceRegGUID("$info").join()
                // After this, Back from the display screen cannot return to earlier screens.
                navController.navigate(
                    QRScannerAppScreen.QRDisplayScreen.route,
                    PopUpToGraphInclusive(navController))
            } else
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }
}
