/*
 * Draws a side navigation drawer with Jetpack Compose: a header with an icon and school details, a
 * thin divider, one row per screen in a fixed list, and an app version footer. The current route
 * is read from the NavController's back stack flow and picks which row is highlighted. Tapping a
 * row only passes that screen's route to onDestinationClicked, so the caller does the navigating.
 * School details appear only once the view model's user-info flow emits a Resource.Success; until
 * then, and for any other result, the header shows just the icon.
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
import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.main.studenthome.dashboard.DashBoardViewModel
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing

/**
 * Reads navController only to learn the current route and never navigates with it; any route
 * change comes from the onDestinationClicked callback.
 */
@Composable
fun UserDrawer(
    modifier: Modifier = Modifier,
    navController: NavController,
    viewModel: DashBoardViewModel,
    onDestinationClicked : (route : String) -> Unit
) {
    // Rows are drawn in this order; Logout is handled like every other entry, so its route also
    // just goes to the callback.
    val screens = listOf(
        StudentAppScreen.UserHome,
        StudentAppScreen.Fee,
        StudentAppScreen.Assignment,
        StudentAppScreen.TimeTable,
        StudentAppScreen.ChangePassword,
        StudentAppScreen.ContactUs,
        StudentAppScreen.Logout
    )
    val spacing = MaterialTheme.spacing
    // Starting from currentBackStackEntry lets the highlight be right on the first frame, and
    // later back stack changes recompose the drawer. When there is no entry the route is null, so
    // no row is highlighted.
    val currentRoute = navController.currentBackStackEntryFlow
        .collectAsState(initial = navController.currentBackStackEntry).value?.destination?.route
    Column (modifier.width(MaterialTheme.spacing.drawerWidth).fillMaxHeight()
        .background(MaterialTheme.colorScheme.surface)) {

        // Header band with its own light background, set apart from the surface colour below.
        Column (Modifier.fillMaxWidth().background(Color(0XFFF5F5F5))){
            Image(painter = painterResource(R.drawable.ic_back),
                contentDescription = stringResource(id = R.string.admin),
                modifier = Modifier
                    .padding(MaterialTheme.spacing.drawerIconPadding)
                    .size(MaterialTheme.spacing.large),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface))

            // Starts as null until the flow emits, and null falls through to the empty else
            // branch.
            val getUserInfoFlow = viewModel.userInfoFromDataStore.collectAsState(initial = null)
            when(val result = getUserInfoFlow.value){
                is Resource.Success -> {
                    // A null schoolname shows the fixed fallback text instead.
                    Text(
                        text = result.result.schoolname ?: "School Name",
                        modifier = Modifier.padding(top = spacing.small).padding(start = 10.dp),
                        color = mainColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // Builds the line from shift and session; for example, shift "Morning" and
                    // session "A" show as "Morning ( A )".
                    Text(
                        text = "${result.result.shift} ( ${result.result.session} )",
                        modifier = Modifier.padding(bottom = spacing.small)
                            .padding(
                                start = 10.dp
                            ),
                        color = mainColor,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                else -> {}
            }
        }
            // Acts as a 0.5 dp grey divider between the header and the list.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(Color.Gray))
            for (screen in screens) {
                // The top padding comes before clip and background, so the rounded highlight fills
                // only the part below the gap, and the gap stays inside drawerItemHeight.
                val itemModifier =
                    Modifier.fillMaxWidth().height(spacing.drawerItemHeight)
                        .padding(top = MaterialTheme.spacing.medium)
                        .clip(RoundedCornerShape(spacing.drawerCornerRadius))

                // The plain string match highlights a row only when its route equals the current
                // one exactly.
                val color =
                    if (currentRoute == screen.route) MaterialTheme.colorScheme.tertiaryContainer else MaterialTheme.colorScheme.surface
                // clickable follows background, so the whole coloured, rounded area responds to
                // taps.
                Row(verticalAlignment = Alignment.CenterVertically,
                    modifier = itemModifier
                        .background(color)
                        .clickable { onDestinationClicked(screen.route) }) {

                    // The icon's contentDescription reuses the screen title, the same text shown
                    // next to it.
                    Image(
                        painter = painterResource(screen.icon),
                        contentDescription = stringResource(screen.title),
                        modifier = Modifier
                            .padding(
                                start = MaterialTheme.spacing.drawerIconPadding,
                                end = MaterialTheme.spacing.drawerIconPadding
                            )
                            .size(MaterialTheme.spacing.drawerIconSize),
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
                    )
                    Text(
                        text = stringResource(screen.title),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }

            Row(
                verticalAlignment = Alignment.Top,
                modifier = Modifier.padding(
                    start = MaterialTheme.spacing.drawerItemPadding

                ,   top = MaterialTheme.spacing.large
                ,   end = MaterialTheme.spacing.drawerItemPadding
                )
            ) {
                // With weight 0.9 and fill false, the text can take up to 90% of the row's width
                // but is not stretched to fill it.
                Text(
                    text = "App Version - 1.10.38",
                    modifier = Modifier.weight(.9f, false),
                    textAlign = TextAlign.Left,
                    style = MaterialTheme.typography.titleMedium
                )
            }
    }

}
