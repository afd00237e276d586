/*
 * Holds the permission groups the app uses and the rows shown on a permission screen.
 * storagePermissions and bluetoothPermissions are getters, so each access builds a new list chosen
 * by the running SDK level. getPermissionsList combines them with single camera and microphone
 * checks into PermissionItem entries. Their isEnabled shows the grant state only at the moment of
 * the call. requestPermissions uses request code 1, the same code as checkStoragePermission and
 * checkBTPermission.
 */
package com.belnolia.smsapp.ui.common

import android.Manifest
import android.Manifest.permission
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.belnolia.smsapp.R

internal object PermissionHelper {



    /**
     * isEnabled is the grant state, permName and permDescription are display text, permIcon is a
     * drawable resource id, and perm lists the permissions to request together.
     */
    data class PermissionItem(
        val isEnabled: Boolean,
        val permName: String,
        val permDescription: String,
        val permIcon: Int,
        val perm: List<String>
    )

    /**
     * The order is fixed as Bluetooth, Camera, Microphone, Storage. Nothing observes later grants,
     * so the list must be built again to refresh isEnabled.
     */
    fun getPermissionsList(context: Context): List<PermissionItem> {
        return listOf(

            PermissionItem(
                checkSelfPermissions(context, bluetoothPermissions),
                "Bluetooth",
                "Allow the belnoLia app to access Bluetooth for printer connectivity. This permission enables the app to communicate and connect with printer for printing.",
                R.drawable.ic_bluetooth_enabled,
                bluetoothPermissions
            ),
            PermissionItem(
                ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED,
                "Camera",
                "Allow the belnoLia app  to access your Camera for capturing photos and QR Code Scan.",
                R.drawable.ic_camera,
                listOf(Manifest.permission.CAMERA)
            ),

            PermissionItem(
                ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED,
                "Microphone",
                "Allow the belnoLia app to access your Microphone for recording audio. This permission enables the use of the microphone for voice recording or Voice to text in search functionality within the app.",
                R.drawable.ic_mic,
                listOf(Manifest.permission.RECORD_AUDIO)
            ),
            PermissionItem(
                checkSelfPermissions(context, storagePermissions),
                "Storage",
                "Allow the belnoLia app to access your Storage for saving files. This permission enables the app to read, write, and manage files on your device's storage.",
                R.drawable.ic_folder,
                storagePermissions
            ),
        )
    }
    // Function to check if multiple permissions are granted
    fun checkSelfPermissions(context: Context, permissions: List<String>): Boolean {
        // all returns true for an empty list, so an empty group counts as granted.
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    // Define a list of storage permissions
    val storagePermissions: List<String>
        get() = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
        listOf(
            permission.READ_EXTERNAL_STORAGE,
            permission.WRITE_EXTERNAL_STORAGE,
        )
    } else {
        listOf(
            permission.READ_MEDIA_AUDIO,
            permission.READ_MEDIA_IMAGES,
            permission.READ_MEDIA_VIDEO,
        )
    }

    val bluetoothPermissions: List<String>
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        listOf(
            permission.BLUETOOTH,
            permission.BLUETOOTH_ADMIN,
            permission.BLUETOOTH_CONNECT,
            permission.BLUETOOTH_SCAN
        )
    }else{
        listOf(
            permission.BLUETOOTH,
            permission.BLUETOOTH_ADMIN
        )
    }


    /**
     * Fine and coarse location form one group, built again on each access.
     */
    val locationPermissions: List<String>
        get() = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )



    fun requestPermissions(permissions: List<String>,context: Context){

            // context must be an Activity, or the cast throws. The results come back through that
            // Activity's callback with request code 1.
            ActivityCompat.requestPermissions(
                context as Activity,
                permissions.toTypedArray(),
                1
            )


    }

}
