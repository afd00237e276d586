/*
 * Draws three equal-width items for the registration, QR display and passcode screens. An item is
 * highlighted when its route appears in the current destination's hierarchy. The back stack is
 * read as Compose state, so the highlight moves after every navigation, whether it comes from a
 * tap here or from a screen navigating on its own.
 */
package com.belnolia.smsapp.ui.main.qrattendencehome

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

import com.belnolia.smsapp.ui.QRScannerAppScreen
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * The kiosk's bottom bar: one item per kiosk screen, with the title and icon QRScannerAppScreen
 * gives it. As in the employee bottom bar, a tap pops back to the start destination first, so
 * switching screens does not pile up the back stack.
 */
@Composable
fun TopBarBottom(navController: NavHostController) {
    // currentBackStackEntryAsState recomposes the bar whenever the back stack changes. Before the
    // graph sets its first entry the value is null, so no item is selected.
    val currentDestination = navController.currentBackStackEntryAsState().value?.destination
    Row(
        Modifier
            .fillMaxWidth()
            .background(Color.White),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The order of this list fixes the order of the items from left to right.
        listOf(
            QRScannerAppScreen.DeviceRegistration,
            QRScannerAppScreen.QRDisplayScreen,
            QRScannerAppScreen.PassCodeVerification
        ).forEach { screen ->
            val selected = currentDestination?.hierarchy?.any { it.route == screen.route } == true
            // selected is true when the destination, or any graph containing it, has this screen's
            // route. The selected item's icon and label both use mainColor.
            val color = if (selected) mainColor else Color.Black
            // weight(1f) gives each of the three items a third of the width. clickable comes
            // before padding, so the padded area also takes taps.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        navController.navigate(screen.route) {
                            // Without inclusive, the start destination, registration, stays on the
                            // stack, so back from any item returns there instead of walking
                            // through earlier taps.
                            popUpTo(navController.graph.findStartDestination().id)
                            // Stops a repeated tap on the current item from stacking a second copy
                            // of it.
                            launchSingleTop = true
                        }
                    }
                    .padding(vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon and title resource ids come from the QRScannerAppScreen entry, so
                // adding a screen to the list above brings its own icon and label.
                Icon(
                    painter = painterResource(id = screen.icon),
                    contentDescription = "icon",
                    modifier = Modifier.size(24.dp),
                    tint = color
                )
                // fillMaxWidth together with centred text puts the label under the icon, even when
                // the label is narrower than the item.
                Text(
                    text = stringResource(id = screen.title),
                    modifier = Modifier.fillMaxWidth(),
                    color = color,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
