/*
 * Renders the side drawer for the employee part of the app as a fixed-width column: a header
 * showing school, shift and session from the dashboard view model's stored user info, then a fixed
 * list of destinations, then a version line. The drawer never navigates itself; it only reads the
 * NavController's back stack to highlight the current route and hands the tapped route to
 * onDestinationClicked.
 */
package com.belnolia.smsapp.ui.main.drawer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.ui.EmployeeAppScreen
import com.belnolia.smsapp.ui.main.employeehome.dashboard.EmployeeDashboardViewModel
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun EmployeeDrawer(
    modifier: Modifier = Modifier,
    navController: NavController,
    viewModel: EmployeeDashboardViewModel,
    onDestinationClicked: (String) -> Unit
) {
    // This list sets the rows' display order. Logout is an ordinary entry whose route goes to the
    // same callback, so the caller must treat it specially.
    val items = listOf(
        EmployeeAppScreen.Dashboard,
        EmployeeAppScreen.AppMessage,
        EmployeeAppScreen.Leave,
        EmployeeAppScreen.StudentsDetails,
        EmployeeAppScreen.StaffInfo,
        EmployeeAppScreen.ChangePassword,
        EmployeeAppScreen.ContactUs,
        EmployeeAppScreen.Logout
    )

    val spacing = MaterialTheme.spacing
    // Seeding collectAsState with the current back stack entry gives the first frame a route. If
    // there is no entry, currentRoute is null and no row is highlighted.
    val currentRoute = navController.currentBackStackEntryFlow
        .collectAsState(initial = navController.currentBackStackEntry).value?.destination?.route

    // The caller's modifier is applied first, and the fixed drawer width and full height are
    // chained after it.
    Column(
        modifier
            .width(spacing.drawerWidth)
            .fillMaxHeight()
            .background(MaterialTheme.colorScheme.surface)
    ) {
        Column(
            Modifier.fillMaxWidth().background(
                Color(0xFFF5F5F5)
            )
        ) {
            // This header icon has no click handler here, so it is decorative; its content
            // description is the admin string.
            Image(
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = stringResource(R.string.admin),
                modifier = Modifier
                    .padding(spacing.drawerIconPadding)
                    .size(spacing.large),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
            )
            // The flow starts as null, so until it emits a value the when falls to the empty else
            // branch and the header shows only the icon. Any other non-Success Resource also shows
            // nothing.
            val data = viewModel.userInfoFromDataStore.collectAsState(initial = null).value

            when (data) {
                is Resource.Success -> {
                    // A null schoolname falls back to the literal "School Name".
                    Text(
                        text = data.result.schoolname ?: "School Name",
                        modifier = Modifier
                            .padding(top = spacing.small)
                            .padding(start = 10.dp),
                        color = mainColor,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 16.sp,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // Shift and session are joined with spaced parentheses, so shift "Day" and
                    // session "S1" display as "Day ( S1 )".
                    Text(
                        text = data.result.shift + " ( " + data.result.session + " )",
                        modifier = Modifier
                            .padding(bottom = spacing.small)
                            .padding(start = 10.dp),
                        color = mainColor,
                        style = MaterialTheme.typography.bodySmall
                    )
                }

                else -> {

                }
            }
        }

        // A 0.5dp grey divider separates the header from the destination rows.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(Color.Gray),
        )

        // The highlighted row is the one whose route equals the current destination's route,
        // collected from the back stack, so the highlight follows navigation. The top padding
        // comes before clip and background, so the gap above each row stays uncoloured.
        items.forEach { appScreen ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(spacing.drawerItemHeight)
                    .padding(top = spacing.medium)
                    .clip(RoundedCornerShape(spacing.drawerCornerRadius))
                    .background(
                        if (currentRoute == appScreen.route)
                            MaterialTheme.colorScheme.tertiaryContainer
                        else
                            MaterialTheme.colorScheme.surface
                    )
                    .clickable {
                        // The row passes only its route, so closing the drawer and navigating are
                        // the caller's job.
                        onDestinationClicked(appScreen.route)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The same title resource serves as the icon's content description and the row's
                // label.
                Image(
                    painter = painterResource(id = appScreen.icon),
                    contentDescription = stringResource(id = appScreen.title),
                    modifier = Modifier
                        .padding(start = spacing.drawerIconPadding, end = spacing.drawerIconPadding)
                        .size(spacing.drawerIconSize),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
                )

                Text(
                    text = stringResource(id = appScreen.title),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
        // The footer row has start, top and end padding so the version line is inset from the
        // drawer edges and placed below the last destination.
        Row(
            modifier = Modifier
                .padding(start = spacing.drawerItemPadding, top = spacing.large, end = spacing.drawerItemPadding),
            verticalAlignment = Alignment.Top
        ) {
            // The version string is a literal, so it has to be updated by hand whenever the app
            // version changes.
            Text(
                text = "App Version - 1.10.38",
                modifier = Modifier.weight(0.9f),
                textAlign = TextAlign.Left,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}
