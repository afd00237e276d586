/*
 * Turns a route picked in the drawer into an action, passed to the drawer content as a (String) ->
 * Unit callback.
 */
package com.belnolia.smsapp.ui.main.studenthome.nav

import android.content.Context
import androidx.compose.material3.DrawerState
import androidx.navigation.NavHostController
import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.main.AuthActivity
import com.belnolia.smsapp.ui.main.AuthViewModel
import com.belnolia.smsapp.ui.utils.startNewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Closes the drawer, then either logs out or navigates to the chosen route
internal class UserHomeDrawerAction(
    private val scope: CoroutineScope,
    private val viewModel: AuthViewModel,
    private val context: Context,
    val navController: NavHostController,
    private val drawerState: DrawerState
) : (String) -> Unit {
    override fun invoke(route: String) {
        // The close animation is launched without waiting for it, so logout or navigation starts
        // at once.
        scope.launch {
            drawerState.close()
        }
        if (route == StudentAppScreen.Logout.route) {
            viewModel.logout()
            context.startNewActivity(AuthActivity::class.java)
        } else {
            // launchSingleTop stops a second copy of the destination from being pushed when it is
            // already on top.
            navController.navigate(route) { launchSingleTop = true }
        }
    }

}
