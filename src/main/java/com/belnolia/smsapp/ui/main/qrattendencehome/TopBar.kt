/*
 * Builds the main screen frame: the app theme wraps a scaffold whose top bar holds a leading
 * button, a notification bell with a count badge and a logout button, with a bottom bar and the
 * caller's content below it. One navigation controller is created here and handed to both the
 * bottom bar and the content, so both work on the same back stack. Each click is passed straight
 * to the caller's callback, and the controller is the only state kept here.
 */
package com.belnolia.smsapp.ui.main.qrattendencehome

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.theme.AppTheme

/**
 * title must be a string resource id because it is resolved with stringResource, while buttonIcon
 * falls back to the menu icon when the caller gives none.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    title: Int,
    buttonIcon: ImageVector = Icons.Filled.Menu,
    onButtonClicked: () -> Unit,
    content: @Composable (NavHostController) -> Unit,
    notificationCount: Int,
    onNotificationIconClick: () -> Unit,
    onLogoutClicked: () -> Unit
) {
    // rememberNavController keeps the same controller across recompositions; making a new one each
    // time would drop the back stack that TopBarBottom and content share.
    val navController = rememberNavController()
    navController.currentBackStackEntryAsState()
    // Everything sits inside AppTheme, so the MaterialTheme colors and typography read below come
    // from the app's theme.
    return AppTheme {
        Scaffold(modifier = Modifier.fillMaxSize(),
            topBar = {
                TopAppBar(
                    title = {
                        Text(
                            text = stringResource(title),
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = { onButtonClicked() }) {
                            // onPrimary tint is paired with the primary container color set below,
                            // so the icons contrast with the bar.
                            Icon(
                                buttonIcon,
                                contentDescription = stringResource(R.string.empty),
                                tint = MaterialTheme.colorScheme.onPrimary
                            )
                        }
                    },
                    actions = {
                        IconButton(onClick = { onNotificationIconClick() }) {
                            // The badge is composed for every count, so a notificationCount of 0
                            // still shows a badge reading "0".
                            BadgedBox(badge = {
                                Badge { Text(notificationCount.toString()) }
                            }) {
                                Icon(
                                    Icons.Filled.Notifications,
                                    contentDescription = stringResource(R.string.empty),
                                    tint = MaterialTheme.colorScheme.onPrimary
                                )
                            }
                        }
                        IconButton(onClick = { onLogoutClicked() }) {
                            Icon(
                                Icons.Filled.ExitToApp,
                                contentDescription = stringResource(R.string.empty),
                                tint = MaterialTheme.colorScheme.onPrimary
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.primary
                    )
                )
            },
            bottomBar = {
                TopBarBottom(navController)
            },
            content = {
                innerPadding ->
                Box(modifier = Modifier.padding(innerPadding)) {
                    // content gets the shared controller inside a Box padded by the scaffold's
                    // innerPadding, which keeps it clear of the top and bottom bars.
                    content(navController)
                }
            }
        )
    }
}
