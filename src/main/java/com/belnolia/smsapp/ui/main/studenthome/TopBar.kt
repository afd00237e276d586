/*
 * Builds a student-home screen frame: a top app bar with a menu button, a notification bell with a
 * count badge, the caller's content, and a bottom navigation bar. TopBar owns a single
 * NavHostController and hands it both to the content lambda and to the bottom bar, so both work on
 * the same back stack. The bottom bar watches the current route and hides itself on the admin
 * dashboard search route. Clicks on the menu and bell icons are passed straight to the caller's
 * callbacks.
 */
package com.belnolia.smsapp.ui.main.studenthome

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.insets.ui.TopAppBar
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.theme.AppTheme

/**
 * The title is a string resource id, not text. If the caller passes no navController,
 * rememberNavController creates one that lasts for as long as this composable stays in the
 * composition.
 */
@Composable
fun TopBar(
    title: Int,
    buttonIcon: ImageVector = Icons.Filled.Menu,
    onButtonClicked: () -> Unit,
    content: @Composable (navController: NavHostController) -> Unit,
    notificationCount: Int,
    onNotificationIconClick: () -> Unit,
    navController: NavHostController = rememberNavController()
) {
    // Reading the back stack entry as Compose state makes the bottom bar recompose whenever
    // navigation changes the current destination.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(id = title),
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                },
                modifier = Modifier
                    .height(40.dp),
                navigationIcon = {
                    TopBarNavigationIcon(
                        onButtonClicked = onButtonClicked,
                        buttonIcon = buttonIcon
                    )
                },
                actions = {
                    TopBarActions(
                        onNotificationIconClick = onNotificationIconClick,
                        notificationCount = notificationCount
                    )
                },
                backgroundColor = MaterialTheme.colorScheme.primary
            )
        },
        content = {
            Column(modifier = Modifier.fillMaxSize().padding(it)) {
                // The content gets the same controller the bottom bar uses, so any NavHost built
                // inside it is driven by the bottom bar items.
                content(navController)
            }

        },
        bottomBar = {
            Column {
                // Before any destination is on the stack the route is null. Null is not equal to
                // the search route, so the bar stays visible.
                val route = navBackStackEntry?.destination?.route
                // The bottom bar is hidden on the search screen
                val shouldShowBottomBar =
                    route != AdminAppScreen.AdminDashboardSearch.route
                // Showing and hiding the bar is animated rather than instant.
                AnimatedVisibility(
                    visible = shouldShowBottomBar
                ) {
                    TopBarBottomItem(navController)
                }
            }
        }
    )
}

@Composable
fun TopBarNavigationIcon(
    onButtonClicked: () -> Unit,
    buttonIcon: ImageVector
) {
    // The lambda is called on every click; this composable keeps no state of its own.
    IconButton(onClick = { onButtonClicked() }) {
        Icon(
            imageVector = buttonIcon,
            contentDescription = stringResource(id = R.string.empty),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
}

@Composable
fun TopBarActions(
    onNotificationIconClick: () -> Unit,
    notificationCount: Int
) {
    IconButton(onClick = { onNotificationIconClick() }) {
        // The badge shows only while there are unread notifications.
        BadgedBox(
            badge = {
                if (notificationCount > 0) {
                    // For example, a count of 3 shows the badge text "3". Zero or a negative count
                    // leaves the badge slot empty, so only the bell is drawn.
                    Badge { Text(text = notificationCount.toString()) }
                }
            }
        ) {
            Icon(
                imageVector = Icons.Filled.Notifications,
                contentDescription = stringResource(id = R.string.empty),
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
    }
}

@Composable
fun TopBarBottomItem(navController: NavHostController) {
    // The bottom bar always offers these four student destinations, given to StudentBottomNav in
    // this order, together with the shared controller.
    StudentBottomNav(
        navController = navController,
        items = listOf(
            StudentBottomBarScreen.StudentHome,
            StudentBottomBarScreen.Assignment,
            StudentBottomBarScreen.Notice,
            StudentBottomBarScreen.Fee
        )
    )
}

@Preview
@Composable
fun TopBarPreviewLight() {
    AppTheme {
    }
}

@Preview
@Composable
fun TopBarPreviewDark() {
    AppTheme {
    }
}
