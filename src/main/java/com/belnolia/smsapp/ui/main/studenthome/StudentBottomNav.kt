/*
 * Draws the student bottom navigation bar. StudentBottomNav observes the NavController's current
 * back stack entry as Compose state, so the bar recomposes after every navigation, and hands the
 * current destination to one StudentAddItem per screen. Each item checks its route against that
 * destination's hierarchy to decide selection, colors its icon and label to match, and on click
 * navigates to its route while trimming the back stack to the graph's start destination.
 */
package com.belnolia.smsapp.ui.main.studenthome

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.currentBackStackEntryAsState
import com.belnolia.smsapp.ui.theme.mainColor

@Composable
fun StudentBottomNav(navController: NavController, items: List<StudentBottomBarScreen>) {

    var backStackEntry = navController.currentBackStackEntryAsState()


    // Null until the back stack has an entry, in which case no item is shown as selected.
    var destination = backStackEntry.value?.destination

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp, 0.dp, 0.dp, 0.dp)
            .background(Color.Transparent),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every item gets the same weight, so the row's width is split evenly however many screens
        // are passed.
        items.forEach { screen ->
            StudentAddItem(
                modifier = Modifier.weight(.2f),
                screen = screen,
                currentDestination = destination,
                navController = navController
            )
        }
    }
}
@Composable
fun RowScope.StudentAddItem(
    modifier: Modifier = Modifier,
    screen: StudentBottomBarScreen,
    currentDestination: NavDestination?,
    navController: NavController
) {
    // The hierarchy holds the destination and its parent graphs, so a tab also stays selected
    // inside a nested graph whose route matches; a null destination yields null, and the
    // comparison with true turns that into false.
    var selected = currentDestination?.hierarchy?.any {
        it.route == screen.route
    } == true

    var iconColor = if (selected) mainColor else Color.Black
    Row(
        modifier = modifier
            .padding(start = 5.dp, top = 8.dp, end = 5.dp, bottom = 8.dp)
            .clickable(onClick = {
                // Pop back to the graph's start destination so tabs don't pile up on the back stack
                navController.navigate(screen.route) {
                    // Without inclusive, the start destination itself stays on the stack beneath
                    // the chosen tab.
                    popUpTo(navController.graph.findStartDestination().id)
                    // Tapping the tab that is already on top does not push a second copy of it.
                    launchSingleTop = true
                }
            }),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    )
    {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Selection swaps between the focused and plain drawables.
            Icon(
                painter = painterResource(id = if (selected) screen.icon_focused else screen.icon),
                contentDescription = "icon",
                modifier = Modifier
                    .size(24.dp),
                    tint = iconColor
            )
            // Full width plus centered alignment keeps the label centered under the icon within
            // the item's share.
            Text(
                text = screen.title,
                color = iconColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier
                    .fillMaxWidth()

            )
        }
    }
}
