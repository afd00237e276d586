/*
 * Returns a coroutine block that, when launched, navigates the given NavController to the
 * simple-notice home route.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.create

import androidx.navigation.NavController
import com.belnolia.smsapp.ui.AdminAppScreen
import kotlinx.coroutines.CoroutineScope

internal fun navigateHomeEffect(
    navController: NavController,
): suspend CoroutineScope.() -> Unit = {
    navController.navigate(route = AdminAppScreen.SimpleNotice.Home.route)
}
