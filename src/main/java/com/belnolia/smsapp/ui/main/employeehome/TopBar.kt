package com.belnolia.smsapp.ui.main.employeehome

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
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
import com.belnolia.smsapp.ui.theme.AppTheme

/**
 * Title is a string resource id, not text. The scaffold hands its NavHostController to content, so
 * screens navigate inside this bar's scaffold; a host that also navigates from outside (drawer,
 * bell) passes its own controller.
 */
@Composable
fun TopBar(
    title: Int,
    buttonIcon: ImageVector = Icons.Filled.Menu,
    onButtonClicked: () -> Unit,
    content: @Composable (NavHostController) -> Unit,
    notificationCount: Int,
    onNotificationIconClick: () -> Unit,
    // Remembered by default, so the same controller and back stack survive recomposition.
    navController: NavHostController = rememberNavController()
) {
    navController.currentBackStackEntryAsState()

    // Scaffold and TopAppBar are Material ones, but their colors are read from the Material 3
    // colorScheme so both follow AppTheme.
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
                modifier = Modifier.height(40.dp),
                navigationIcon = {
                    IconButton(
                        onClick = { onButtonClicked() }
                    ) {
                        Icon(
                            imageVector = buttonIcon,
                            contentDescription = stringResource(id = R.string.empty),
                            tint = MaterialTheme.colorScheme.onPrimary,
                        )
                    }
                },
                actions = {
                    TopBarNotificationActions(
                        onNotificationIconClick = onNotificationIconClick,
                        notificationCount = notificationCount
                    )
                },
                backgroundColor = MaterialTheme.colorScheme.primary
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Content is laid out inside the scaffold's inner padding, so it starts below the
                // 40 dp bar instead of under it.
                content(navController)
            }
        }
    )
}

/**
 * The bell with the unread count; the badge shows only while there are unread notifications.
 */
@Composable
fun TopBarNotificationActions(
    onNotificationIconClick: () -> Unit,
    notificationCount: Int
) {
    IconButton(onClick = { onNotificationIconClick() }) {
        BadgedBox(
            badge = {
                if (notificationCount > 0) {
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

@Preview(name = "Light mode")
@Composable
fun TopBarPreviewLight() {
    AppTheme {
        TopBar(title = R.string.app_name, onButtonClicked = {}, content = {}, notificationCount = 1, onNotificationIconClick = {})
    }
}

@Preview(name = "Dark mode")
@Composable
fun TopBarPreviewDark() {
    AppTheme {
        TopBar(title = R.string.app_name, onButtonClicked = {}, content = {}, notificationCount = 1, onNotificationIconClick = {})
    }
}
