/*
 * Draws an admin bottom bar as a row of items built from a list of BottomBarScreen, highlighting
 * the item whose route matches the current destination. AdminBottomNav observes the back stack as
 * state and passes the current destination to AddItem for each entry. AddItem works out selection,
 * colour and icon for its entry. Tapping a normal item navigates to its route, while the item
 * titled "Create" only calls onCreateClick. currentRoute reads the back stack once without
 * observing it.
 */
package com.belnolia.smsapp.ui.main.adminhome.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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

/**
 * Returns an empty string when the back stack is empty or the top destination has no route;
 * because it is not state-backed, a composable calling it will not recompose on navigation.
 */
fun currentRoute(navController: NavController): String {
    return navController.currentBackStackEntry?.destination?.route ?: ""
}

@Composable
fun AdminBottomNav(
    navController: NavController,
    items: List<BottomBarScreen>,
    onCreateClick: () -> Unit
) {
    // Reading the back stack as state makes every navigation recompose the bar so the highlight
    // follows; the entry is null before any destination is on the stack.
    val navStackBackEntry = navController.currentBackStackEntryAsState().value
    val currentDestination = navStackBackEntry?.destination
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp)
            .background(Color.Transparent),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights are relative shares, so with three normal items plus Create the row splits
        // 0.2:0.2:0.2:0.17, giving each normal item about 26% of the width and Create about 22%.
        items.forEach { item ->

            AddItem(
                modifier = Modifier.weight(if(item.title=="Create")0.17F else 0.2F),
                screen = item,
                currentDestination = currentDestination,
                navController = navController,
                onCreateClick = onCreateClick
            )
        }
    }
}

@Composable
fun RowScope.AddItem(
    modifier: Modifier = Modifier,
    screen: BottomBarScreen,
    currentDestination: NavDestination?,
    navController: NavController,
    onCreateClick: () -> Unit
) {
    // Checking the whole hierarchy also marks an item selected when the current destination sits
    // inside a nested graph whose route matches; a null destination means nothing is selected.
    val isSelected = currentDestination?.hierarchy?.any { it.route == screen.route } ?: false
    val tintColor = if (isSelected) mainColor else Color.Black
    Box(
        modifier = modifier
            .clip(CircleShape)
            .clickable {
                // The "Create" item opens an action instead of navigating
                if (!isSelected) {
                    // Tapping an already selected item does nothing. Popping up to the start
                    // destination keeps tab switches from piling up screens, and launchSingleTop
                    // avoids a second copy of the same destination on top.
                    if (screen.title != "Create") {
                        navController.navigate(screen.route) {
                            popUpTo(navController.graph.findStartDestination().id)
                            launchSingleTop = true
                        }
                    }
                }


                // This sits outside the selection check, so Create fires its callback on every
                // tap, even while its own route is current.
                if (screen.title == "Create") onCreateClick()
            },
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier =Modifier.padding(horizontal = 5.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Create is drawn as a filled pill with a white icon and no label, so tintColor never
            // applies to it.
            if (screen.title == "Create") {
                Box(
                    modifier = Modifier
                        .background(
                            mainColor,
                            shape = RoundedCornerShape(20.dp)
                        )
                        .padding(horizontal = 15.dp)
                        .height(40.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(if (isSelected) screen.icon_focused else screen.icon),
                        contentDescription = "icon",
                        modifier = Modifier.size(24.dp),
                        tint = Color.White
                    )
                }
            } else {

                // Normal items stack the icon above the label, and both use tintColor: mainColor
                // when selected, black otherwise.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    Icon(
                        painter = painterResource(if (isSelected) screen.icon_focused else screen.icon),
                        contentDescription = "icon",
                        modifier = Modifier.size(24.dp),
                        tint = tintColor
                    )
                    Text(
                        text = screen.title,
                        modifier=Modifier.fillMaxWidth(),
                        color = tintColor,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }

    }

}
