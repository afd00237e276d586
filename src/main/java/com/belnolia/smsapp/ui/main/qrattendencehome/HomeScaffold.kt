package com.belnolia.smsapp.ui.main.qrattendencehome

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel

import com.belnolia.smsapp.ui.QRScannerAppScreen
import com.belnolia.smsapp.ui.main.AuthActivity
import com.belnolia.smsapp.ui.main.qrattendencehome.nav.HomeNavHost
import com.belnolia.smsapp.ui.utils.startNewActivity

/**
 * The kiosk's home: TopBar (with logout) and its bottom bar around the kiosk's nav host. The kiosk
 * has no drawer and no notification list, so the menu and bell taps do nothing.
 */
@Composable
fun HomeScaffold() {
    val context = LocalContext.current
    val viewModel: QRAttendanceHomeViewModel = hiltViewModel()
    TopBar(
        title = QRScannerAppScreen.QRDisplayScreen.title,
        onButtonClicked = {},
        content = { navController -> HomeNavHost(navController) },
        notificationCount = 0,
        onNotificationIconClick = {},
        onLogoutClicked = {
            viewModel.logout()
            context.startNewActivity(AuthActivity::class.java)
        }
    )
}
