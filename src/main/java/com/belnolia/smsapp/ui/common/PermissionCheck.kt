/*
 * Each function reports whether every permission in one PermissionHelper group is granted and, if
 * any is missing, asks for the whole group at once under request code 1. The return value is the
 * state before the request, so the first call returns false even if the user grants right after.
 */
package com.belnolia.smsapp.ui.common

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

internal fun checkStoragePermission(ctx: Context): Boolean {
    val permissions = PermissionHelper.storagePermissions.toTypedArray()
    val allPermissionsGranted = permissions.map { ContextCompat.checkSelfPermission(ctx, it) }.all { it == PackageManager.PERMISSION_GRANTED }

    if (!allPermissionsGranted) {
        // ctx must be an Activity, or this cast throws.
        ActivityCompat.requestPermissions(ctx as Activity, permissions, 1)
    }
    return allPermissionsGranted
}
internal fun checkBTPermission(ctx: Context): Boolean {
    val permissions = PermissionHelper.bluetoothPermissions.toTypedArray()
    val allPermissionsGranted = permissions.map { ContextCompat.checkSelfPermission(ctx, it) }.all { it == PackageManager.PERMISSION_GRANTED }

    if (!allPermissionsGranted) {
        ActivityCompat.requestPermissions(ctx as Activity, permissions, 1)
    }
    return allPermissionsGranted
}
