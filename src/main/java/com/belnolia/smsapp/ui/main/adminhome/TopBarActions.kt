/*
 * Draws the admin home's top and bottom bars. TopBarActions builds a primary-coloured TopAppBar:
 * its navigation icon and bell call back to the caller, and its search icon navigates directly to
 * the dashboard search route. Its overflow menu opens and closes through the caller-owned
 * isActionMenuEnabled state. TopBarBottomActions wraps AdminBottomNav in a white elevated card,
 * and a tap on its Create item sets isCreateClick to true. Both take MutableState from the caller,
 * so the caller decides when the menu or the create popup is visible.
 */
package com.belnolia.smsapp.ui.main.adminhome

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.adminhome.common.AdminBottomNav
import com.belnolia.smsapp.ui.main.adminhome.common.BottomBarScreen

/**
 * The admin top app bar: the drawer button, the title, global search, the notification bell with
 * the unread count, and the overflow menu of TopBarMenu items.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarActions(
    @StringRes title: Int,
    onButtonClicked: () -> Unit,
    buttonIcon: ImageVector,
    onNotificationIconClick: () -> Unit,
    notificationCount: Int,
    navController: NavHostController,
    isActionMenuEnabled: MutableState<Boolean>,
    onMenuClick: (TopBarMenu) -> Unit,
) {
    TopAppBar(
        title = {
            Text(
                text = stringResource(id = title),
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
        },
        navigationIcon = {
            IconButton(onClick = { onButtonClicked() }) {
                Icon(
                    imageVector = buttonIcon,
                    contentDescription = stringResource(id = R.string.empty),
                    tint = MaterialTheme.colorScheme.onPrimary
                )
            }
        },
        actions = {
            IconButton(
                onClick = {
                    navController.navigate(AdminAppScreen.AdminDashboardSearch.route) {
                        // launchSingleTop keeps a second search destination from being stacked
                        // when search is already at the top of the back stack.
                        launchSingleTop = true
                    }
                },
                content = ComposableSingletonsTopBarKt.searchIcon
            )
            IconButton(onClick = { onNotificationIconClick() }) {
                // The badge shows only while there are unread notifications.
                BadgedBox(badge = {
                    if (notificationCount > 0) {
                        // The count is shown as is: a count of 3 reads "3" and 120 reads "120",
                        // while 0 or below shows no badge.
                        Badge { Text(notificationCount.toString()) }
                    }
                }) {
                    Icon(
                        Icons.Filled.Notifications,
                        contentDescription = stringResource(id = R.string.empty),
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                }
            }
            IconButton(onClick = { isActionMenuEnabled.value = true }) {
                Icon(
                    Icons.Filled.MoreVert,
                    contentDescription = stringResource(id = R.string.empty),
                    tint = MaterialTheme.colorScheme.onPrimary
                )
            }
            DropdownMenu(
                expanded = isActionMenuEnabled.value,
                onDismissRequest = { isActionMenuEnabled.value = false }
            ) {
                // The list holds only PrinterSettings. Each item closes the menu first and then
                // passes the chosen TopBarMenu to onMenuClick; a dismiss outside the menu only
                // closes it, without calling onMenuClick.
                listOf(TopBarMenu.PrinterSettings).forEach { menu ->
                    DropdownMenuItem(
                        text = { Text(text = stringResource(id = menu.title)) },
                        onClick = {
                            isActionMenuEnabled.value = false
                            onMenuClick(menu)
                        },
                        leadingIcon = { Icon(menu.icon, contentDescription = null) }
                    )
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary
        )
    )
}

/**
 * The admin bottom bar. Its Create item opens the create popup through isCreateClick; the other
 * items switch between the main admin graphs.
 */
@Composable
fun TopBarBottomActions(
    navController: NavHostController,
    isCreateClick: MutableState<Boolean>
) {
    // RectangleShape and an 8 dp elevation give a square-edged white bar that is raised with a
    // shadow.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The list order is the left-to-right order of the bottom items, with Create third of
            // five. onCreateClick only sets isCreateClick to true, and nothing here sets it back
            // to false.
            AdminBottomNav(
                navController = navController,
                items = listOf(
                    BottomBarScreen.Home,
                    BottomBarScreen.Students,
                    BottomBarScreen.Create,
                    BottomBarScreen.Employee,
                    BottomBarScreen.Settings
                ),
                onCreateClick = { isCreateClick.value = true }
            )
        }
    }
}
