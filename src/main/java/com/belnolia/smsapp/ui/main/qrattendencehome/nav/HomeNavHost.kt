package com.belnolia.smsapp.ui.main.qrattendencehome.nav

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.belnolia.smsapp.ui.QRScannerAppScreen
import com.belnolia.smsapp.ui.main.qrattendencehome.DeviceRegistartion
import com.belnolia.smsapp.ui.main.qrattendencehome.QRAttendanceHomeViewModel
import com.belnolia.smsapp.ui.main.qrattendencehome.QRDisplayScreen
import com.belnolia.smsapp.ui.main.qrattendencehome.VerificationScreen

/**
 * Registers the kiosk's three screens. Registration is the start: it sends the stored device guid
 * with the current place, and on success opens the QR display with the graph popped. Each screen
 * gets its own view model, so a result left by an earlier visit is not handled again.
 */
@Composable
fun HomeNavHost(navController: NavHostController) {
    NavHost(
        navController = navController,
        startDestination = QRScannerAppScreen.DeviceRegistration.route
    ) {
        composable(QRScannerAppScreen.DeviceRegistration.route) {
            val viewModel: QRAttendanceHomeViewModel = hiltViewModel()
            DeviceRegistartion(viewModel, navController)
        }
        composable(QRScannerAppScreen.QRDisplayScreen.route) {
            val viewModel: QRAttendanceHomeViewModel = hiltViewModel()
            QRDisplayScreen(viewModel, navController)
        }
        composable(QRScannerAppScreen.PassCodeVerification.route) {
            val viewModel: QRAttendanceHomeViewModel = hiltViewModel()
            VerificationScreen(viewModel, navController)
        }
    }
}
