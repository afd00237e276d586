/*
 * Lists the three QR-scanner screen destinations. All share the same title and icon, so route is
 * the only field that tells them apart.
 */
package com.belnolia.smsapp.ui

import com.belnolia.smsapp.R

sealed class QRScannerAppScreen(
    @androidx.annotation.StringRes val title: Int,
    @androidx.annotation.DrawableRes val icon: Int,
    val route: String
) {

    object  DeviceRegistration: QRScannerAppScreen(
        R.string.admin,
        R.drawable.ic_person,
        "nav_map"
    )

    object  QRDisplayScreen: QRScannerAppScreen(
        R.string.admin,
        R.drawable.ic_person,
        "nav_home"
    )

    object  PassCodeVerification: QRScannerAppScreen(
        R.string.admin,
        R.drawable.ic_person,
        "nav_verification"
    )
}
