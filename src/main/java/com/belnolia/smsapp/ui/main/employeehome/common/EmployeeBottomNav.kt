/*
 * Draws the employee bottom navigation row, with one clickable item for each given screen,
 * highlighted when the current destination falls under its route. EmployeeBottomNav observes the
 * back stack as Compose state and passes the current destination to each EmployeeAddItem. Each
 * item compares routes to decide its styling and navigates to its route when tapped.
 */
package com.belnolia.smsapp.ui.main.employeehome.common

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
fun EmployeeBottomNav(navController: NavController, items: List<EmployeeBottomBarScreen>){
    // Reading the back stack as state makes the row recompose after each navigation, so the
    // highlighted item follows the screen being shown.
    val backStackEntry = navController.currentBackStackEntryAsState()
    // This is null before any destination is shown, and every item then renders unselected.
    val currentDestination = backStackEntry.value?.destination
    Row (
        Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
            .background(Color.Transparent),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ){
        items.forEach {
            // Every item gets the same 0.2f weight, so the items split the row width evenly
            // whatever their count.
            EmployeeAddItem(
                modifier = Modifier.weight(0.2f),
                screen = it,
                destination = currentDestination,
                navController = navController
            )
        }
    }

}
@Composable
fun RowScope.EmployeeAddItem(
    modifier: Modifier = Modifier,
    screen: EmployeeBottomBarScreen,
    destination: NavDestination?,
    navController: NavController
){
    // Checking the whole hierarchy also selects the item when a destination nested under its route
    // is showing. A null destination gives false.
    val selected = destination?.hierarchy?.any { it.route == screen.route } == true

    // Define color based on selection state
    val iconColor = if(selected) mainColor else Color.Black

    Row (
        modifier
            .padding(start = 5.dp, top = 8.dp, end = 5.dp, bottom = 8.dp)
            .clickable {
                navController.navigate(screen.route){
                    // Popping to the start destination stops repeated tab switches from piling
                    // entries onto the back stack.
                    popUpTo(navController.graph.findStartDestination().id)
                    // This avoids pushing a duplicate when the item already on top is tapped
                    // again.
                    launchSingleTop = true
                }
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ){
        // Icon and Title Column
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Selection swaps in the focused drawable, and iconColor tints either drawable.
            Icon(
                painter = painterResource(
                    id = if (selected) {
                        screen.icon_focused
                    } else {
                        screen.icon
                    },
                ),
                contentDescription = "icon",
                modifier = Modifier.size(24.dp),
                tint = iconColor
            )
            // Full width plus centered alignment keeps the label centered under the icon within
            // the item's share of the row.
            Text(
                text = screen.title,
                modifier = Modifier.fillMaxWidth(),
                color = iconColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
