/*
 * Builds the admin screen frame: a Scaffold whose top and bottom action bars slide in or out
 * depending on the current navigation route, with the caller's content placed between them. The
 * bars and the content share one NavHostController, so a route change re-evaluates the bars'
 * visibility. A local flag, handed to the bottom actions, shows the create popup above the
 * scaffold while true, and the popup's callback inverts it again. Two previews render the frame
 * with empty content.
 */
package com.belnolia.smsapp.ui.main.adminhome

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.adminhome.dashboard.components.AdminDashboardCreatePopupScreen
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun TopBar(
    @StringRes title: Int,
    buttonIcon: ImageVector = Icons.Filled.Menu,
    onButtonClicked: () -> Unit,
    content: @Composable (navController: NavHostController) -> Unit,
    onMenuClick: (TopBarMenu) -> Unit,
    notificationCount: Int,
    onNotificationIconClick: () -> Unit,
    // The caller passes the controller its drawer and title effect use; the NavHost built by
    // content and both bars then share that one back stack and react to the same route.
    navController: NavHostController = rememberNavController(),
) {
    // Remembered so the action menu's open state survives recomposition; it is owned here and
    // passed to the top actions to read and change.
    val isActionMenuEnabled: MutableState<Boolean> =
        remember { mutableStateOf(false) }
    val isCreateClick: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }

    // This is a State, so reading its value inside the bars makes them recompose whenever the back
    // stack's top entry changes.
    val backStackEntry = navController.currentBackStackEntryAsState()

    // The popup is drawn outside the Scaffold, before it, for as long as the flag stays true.
    if (isCreateClick.value) {
        AdminDashboardCreatePopupScreen(
            navController = navController,
            isCreatePopClick = {
                isCreateClick.value = !isCreateClick.value
            },
        )
    }
    Scaffold(
        topBar = {
            Column() {
                val currentRoute: String? = backStackEntry.value?.destination?.route
                // The top bar is hidden only on the search route. Before any entry exists, the
                // route is null, which differs from the search route, so the bar shows.
                AnimatedVisibility(visible = currentRoute != AdminAppScreen.AdminDashboardSearch.route) {
                    TopBarActions(title, onButtonClicked, buttonIcon,
                        onNotificationIconClick,
                        notificationCount,
                        navController,
                        isActionMenuEnabled,
                        onMenuClick)
                }
            }
        },
        bottomBar = {
            Column() {
                val currentRoute: MutableState<Boolean> =
                    remember { mutableStateOf(true) }
                // This is recomputed on each recomposition. The bottom bar hides on the search
                // route, on the message dashboard route and on the message detail route. The
                // detail check compares against the template ending in "/{id}" because
                // destination.route holds the declared pattern, not the filled-in id.
                currentRoute.value =
                    backStackEntry.value?.destination?.route != AdminAppScreen.AdminDashboardSearch.route &&
                            backStackEntry.value?.destination?.route !=
                            AdminAppScreen.AppMessage.Dashboard.route
                            && backStackEntry.value?.destination?.route !=
                            "${AdminAppScreen.AppMessage.MessageDetail.route}/{id}"
                AnimatedVisibility(visible = currentRoute.value) {
                    TopBarBottomActions(navController, isCreateClick)
                }
            }
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize().padding(it)
        ) {
            content(navController)
        }
    }
}


@Preview(name = "light-mode", showBackground = true)
@Composable
fun TopBarPreviewLight() {
    AppTheme(false) {
        TopBar(R.string.info_dashboard,
            onButtonClicked = {},
            content = { },
            onMenuClick = {},
            onNotificationIconClick = {},
            notificationCount = 1)
    }
}

@Preview(name = "dark-mode", showBackground = true)
@Composable
fun TopBarPreviewDark() {
    // This preview matches the light one apart from a notification count of 12, a two-digit value.
    AppTheme(false) {
        TopBar(R.string.info_dashboard,
            onButtonClicked = {},
            content = { },
            onMenuClick = {},
            onNotificationIconClick = {},
            notificationCount = 12)
    }
}
