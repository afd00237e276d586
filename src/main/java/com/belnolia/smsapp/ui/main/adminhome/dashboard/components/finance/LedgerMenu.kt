/*
 * Draws the ledger section of the admin dashboard: a bold heading above a row with one wider menu
 * card and two smaller shortcut cards. Each card gets a click lambda that calls navigate on the
 * shared NavController with a LedgerManage route, so a tap opens the Home, Heads or Records
 * destination.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard.components.finance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.dashboard.MenuCardHalfScreen

@Composable
fun AdminDashboardLedger(navController: NavController)
{
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp)){
        Text(
            text = "Ledger & Accounts",
            modifier = Modifier
                .padding(start = 5.dp),
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.titleSmall)
        Spacer(Modifier.height(5.dp))
        // The weights .55 and .45 are relative to each other. The fixed 5dp spacer is measured
        // first, and the remaining width is split 55 to 45 between the info card and the shortcut
        // group.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The second modifier shrinks what it is applied to to 90 percent of its drawn size.
            // Scaling does not change the space the layout reserves for it.
            MenuCardHalfScreen(
                Modifier
                    .weight(.55f)
                    .padding(start = 3.dp),
                Modifier.scale(0.9f),
                "Ledger Info",
                "Ledger Transaction with balance info.",
                R.drawable.img_dashboard_ledger_info,
                {navController.navigate(AdminAppScreen.LedgerManage.Home.route)}
            )
            Spacer(Modifier.width(5.dp))
            // Both cards carry the same weight, so they split this inner row equally after its 5dp
            // spacer.
            Row(
                modifier = Modifier
                    .weight(.45f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                ReportSubComponentCard(
                    Modifier.scale(0.9f),
                    Modifier
                        .weight(.45f),
                    R.drawable.ic_dashboard_ledger_acount,
                    "Add Account",
                    {
                        // With default options, each tap pushes another copy of the destination
                        // onto the back stack.
                        navController.navigate(AdminAppScreen.LedgerManage.Heads.route)
                    }
                )
                Spacer(Modifier.width(5.dp))
                ReportSubComponentCard(
                    Modifier.scale(0.9f),
                    Modifier
                        .weight(.45f),
                    R.drawable.ic_rupee_blue,
                    "Add Ledger",
                    {
                        // This follows the same pattern as the Heads card above: only the icon,
                        // label and target route differ.
                        navController.navigate(AdminAppScreen.LedgerManage.Records.route)
                    }
                )
            }
        }
    }
}
