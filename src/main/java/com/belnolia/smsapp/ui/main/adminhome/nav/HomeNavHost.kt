/*
 * Builds the admin home screen: a modal navigation drawer around the admin content, with one nav
 * controller, title state, dialog flag and AuthViewModel shared by both. A drawer click closes the
 * drawer, then either logs out and starts AuthActivity for the logout route or navigates
 * single-top to the chosen route. On first composition it requests the notification count, and a
 * keyed effect passes the controller and title to AdminNavTitleEffect. Two previews render it in
 * light and night modes.
 */
package com.belnolia.smsapp.ui.main.adminhome.nav

import android.content.res.Configuration

import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController

import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.AuthActivity
import com.belnolia.smsapp.ui.main.AuthViewModel
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.utils.startNewActivity

import kotlinx.coroutines.launch

@Composable
fun AdminHomeNavHost(
 ) {
    val context = LocalContext.current
    // Starts at the dashboard's title; the same holder goes to the content and to the title
    // effect, so both see one value.
    val title = remember { mutableStateOf(AdminAppScreen.AdminDashboard.title) }
    val navController = rememberNavController()
    val openDialog = remember { mutableStateOf(false) }
    val viewModel = hiltViewModel<AuthViewModel>()
    // Keyed on Unit, so the count is requested once when this enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.getNotificationCount()
    }
    Surface(
        color = MaterialTheme.colorScheme.background,
    ) {
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        val scope = rememberCoroutineScope()
        // Gestures are enabled only while the drawer is open, so a swipe can close it but never
        // open it.
        ModalNavigationDrawer(
            drawerContent = {
                AdminDrawerContent(
                    navController = navController,
                    onItemClick = { route ->
                        scope.launch {
                            // close() suspends while the drawer animates, so it runs in its own
                            // coroutine and the branch below goes ahead without waiting.
                            drawerState.close()
                        }
                        // The logout entry ends the session instead of navigating
                        if (route == AdminAppScreen.Logout.route) {
                            // Logout is called before the new activity starts.
                            viewModel.logout()
                            context.startNewActivity(AuthActivity::class.java)
                        } else {
                            navController.navigate(route) {
                                // Stops repeated taps on the current item from stacking duplicate
                                // copies of that destination.
                                launchSingleTop = true
                            }
                        }
                    }
                )
            },
            drawerState = drawerState,
            gesturesEnabled = drawerState.isOpen
        ) {
            AdminHomeContent(
                title = title,
                openDialog = openDialog,
                viewModel = viewModel,
                scope = scope,
                drawerState = drawerState,
                navController = navController
            )
        }

        // rememberNavController keeps the controller stable, so this effect starts once and
        // restarts only if the controller changes.
        LaunchedEffect(navController) {
            AdminNavTitleEffect(navController, title)
        }

    }
}
@Preview
@Composable
fun AppMainScreenPreviewLight() {
    AppTheme {
        AdminHomeNavHost()
    }
}

/**
 * Same screen rendered with the night uiMode configuration.
 */
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun AppMainScreenPreviewDark() {
    AppTheme {
        AdminHomeNavHost()
    }
}
