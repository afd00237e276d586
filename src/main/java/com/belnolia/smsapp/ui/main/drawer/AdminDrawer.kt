/*
 * Renders the admin navigation drawer as a Compose column: a header with school details from the
 * dashboard view model's stored user info, a divider, one row per admin screen, and a version
 * label. The highlighted row is found by comparing each screen's route with the route of the nav
 * controller's current back stack entry, which is collected as state so highlighting follows
 * navigation. A click does not navigate here; it passes the screen's route to onDestinationClicked
 * and leaves the response to the caller. The two previews wrap only an empty column in AppTheme.
 */
package com.belnolia.smsapp.ui.main.drawer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.adminhome.dashboard.DashboardViewModel
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing

/**
 * The modifier applies only to the outer column; the view model is used solely for its
 * userInfoFromDataStore flow.
 */
@Composable
fun AdminDrawer(
    modifier: Modifier = Modifier,
    navController: NavController,
    viewModel: DashboardViewModel,
    onDestinationClicked: (route: String) -> Unit
) {
    // Rows appear in this order from top to bottom, and each entry needs a route, icon and title,
    // since the loop below reads all three.
    val screens = listOf(
        AdminAppScreen.AdminDashboard,
        AdminAppScreen.ReportHome,
        AdminAppScreen.NotificationHome,
        AdminAppScreen.StudentsHome,
        AdminAppScreen.EmployeeandSubjectHome,
        AdminAppScreen.LedgerManage.Home,
        AdminAppScreen.SettingsHome,
        AdminAppScreen.ChangePassword,
        AdminAppScreen.Logout,
    )

    val spacing = MaterialTheme.spacing
    Column(
        modifier = modifier
            .width(spacing.drawerWidth)
            .fillMaxHeight()
            .background(color = MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header background is a fixed colour rather than a theme colour, so it stays light
        // under a dark theme.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color(0xFFF5F5F5)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // No click handler is attached, so this icon is display only.
            Image(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = stringResource(id = R.string.admin),
                modifier = Modifier
                    .padding(spacing.drawerIconPadding)
                    .size(spacing.large),
                colorFilter = ColorFilter.tint(color = MaterialTheme.colorScheme.onSurface)
            )

            // With an initial value of null, the first composition falls to the else branch, so
            // the header shows only the icon until a Success arrives; any other resource state
            // also shows no school text.
            val userInfoState = viewModel.userInfoFromDataStore.collectAsState(initial = null)
            when (val resource = userInfoState.value) {
                is Resource.Success -> {
                    // A null schoolname falls back to the literal "School Name".
                    Text(
                        text = (resource.result).schoolname
                            ?: "School Name",
                        modifier = Modifier
                            .padding(top = spacing.small)
                            .padding(start = 10.dp),
                        color = mainColor,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 16.sp
                    )
                    // The two values are joined with spaces inside the parentheses; for example,
                    // shift "Day" and session "A" give "Day ( A )".
                    Text(
                        text = "${(resource.result).shift} ( ${(resource.result).session} )",
                        modifier = Modifier
                            .padding(bottom = spacing.small)
                            .padding(start = 10.dp),
                        color = mainColor,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }

                else -> {

                }
            }
        }

        // A 0.5 dp grey spacer across the full width serves as the divider between the header and
        // the items.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(color = Color.Gray)
        )

        // Seeding with currentBackStackEntry lets the first frame highlight the right row; with no
        // entry the route is null and no row matches.
        val currentRoute = navController.currentBackStackEntryFlow
            .collectAsState(initial = navController.currentBackStackEntry).value?.destination?.route
        for (screen in screens) {
            // This is plain string equality on the destination's route, so a row is highlighted
            // only when its route string matches exactly.
            val isSelected = screen.route == currentRoute
            val backgroundColor =
                if (isSelected) MaterialTheme.colorScheme.tertiaryContainer
                else MaterialTheme.colorScheme.surface

            // Padding comes before clip and background, so the top spacing.medium gap stays
            // outside the rounded highlight; drawerItemHeight includes that gap.
            val itemModifier = Modifier
                .fillMaxWidth()
                .height(spacing.drawerItemHeight)
                .padding(top = spacing.medium)
                .clip(shape = RoundedCornerShape(spacing.drawerCornerRadius))
                .background(color = backgroundColor)

            // Clickable is added after the clip, so the ripple keeps the rounded shape; tapping
            // the selected row still calls the callback.
            Row(
                modifier = itemModifier
                    .clickable(onClick = {
                        onDestinationClicked(screen.route)
                    }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon's content description and the label below use the same title resource.
                Image(
                    painter = painterResource(id = screen.icon),
                    contentDescription = stringResource(id = screen.title),
                    modifier = Modifier
                        .padding(
                            start = spacing.drawerIconPadding,
                            end = spacing.drawerIconPadding
                        )
                        .size(spacing.drawerIconSize),
                    colorFilter = ColorFilter.tint(color = MaterialTheme.colorScheme.onSurface)
                )
                Text(
                    text = stringResource(id = screen.title),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }

        Row(
            modifier = Modifier
                .padding(start = spacing.drawerItemPadding, top = spacing.large, end = spacing.drawerItemPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The version is a literal string in this code, and weight 0.9f only sizes this single
            // child within its row.
            Text(
                text = "App Version - 1.10.38",
                modifier = Modifier.weight(0.9f),
                textAlign = TextAlign.Left,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}


/**
 * Light preview: it shows only an empty themed column and does not call AdminDrawer.
 */
@Preview(showBackground = true)
@Composable
fun DrawerAdminPreviewLight() {
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
        }
    }
}


/**
 * Dark preview: like the light one, it draws only an empty themed column.
 */
@Preview(showBackground = true, backgroundColor = 0x000000)
@Composable
fun DrawerAdminPreviewDark() {
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
        }
    }
}
