/*
 * Draws an admin dashboard card with eight shortcut icons in two rows of four, and each icon's
 * trailing lambda sends the given NavController to a different admin section route. The composable
 * holds no state of its own. It only builds the layout and the lambdas, so navigation happens only
 * when GroupMenuIcon invokes one of them.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.dashboard.GroupMenuIcon

/**
 * The caller must pass the NavController of the graph that registers every AdminAppScreen route
 * used below, because navigate with an unknown route throws.
 */
@Composable
fun AdminDashboardManageMenu(
    navController: NavController
) {

    // RectangleShape with an 8dp shadow gives square corners, so the card reads as a flat strip
    // with only the shadow lifting it.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        shape = RectangleShape,
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp
        ),
    ) {
        // The two padding calls add up to 10dp top and bottom but only 5dp left and right, while
        // the second row gets a plain 5dp on every side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .padding(
                    vertical = 5.dp,
                    horizontal = 0.dp
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            // All four items in a row use weight 0.2, so they split the row width evenly: 0.2
            // divided by the 0.8 total gives each item a quarter.
            GroupMenuIcon(
                modifier = Modifier.weight(0.2f),
                imgModifier = Modifier.scale(1.2f),
                icon = R.drawable.ic_timetable_dashboard,
                label = "TimeTable"
            ) {
                // With navigate's default options each tap pushes a new back stack entry, so
                // tapping the same icon twice stacks two copies of the screen.
                navController.navigate(AdminAppScreen.AdminTimeTable.Home.route)
            }
            GroupMenuIcon(
                modifier = Modifier.weight(0.2f),
                imgModifier = Modifier.scale(1.2f),
                icon = R.drawable.ic_syllabus_dashboard,
                label = "Syllabus"
            ) {
                navController.navigate(AdminAppScreen.AdminSyllabus.Home.route)
            }
            GroupMenuIcon(
                modifier = Modifier.weight(0.2f),
                imgModifier = Modifier.scale(1.2f),
                icon = R.drawable.ic_video_play,
                label = "Video Gallery"
            ) {
                navController.navigate(AdminAppScreen.AdminGallery.VideoGallery.route)
            }
            GroupMenuIcon(
                modifier = Modifier.weight(0.2f),
                imgModifier = Modifier.scale(1.2f),
                icon = R.drawable.ic_collections,
                label = "Gallery"
            ) {
                navController.navigate(AdminAppScreen.AdminGallery.Home.route)
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            GroupMenuIcon(
                modifier = Modifier.weight(0.2f),
                imgModifier = Modifier.scale(1.5f),
                icon = R.drawable.ic_leave_dashboard,
                label = "Leave and Approvals"
            ) {
                navController.navigate(AdminAppScreen.AdminLeave.Home.route)
            }
            GroupMenuIcon(
                modifier = Modifier.weight(0.2f),
                imgModifier = Modifier.scale(1.2f),
                icon = R.drawable.ic_calender_dashboard,
                label = "Calendar and Events"
            ) {
                navController.navigate(AdminAppScreen.CalendarNav.Home.route)
            }
            // No imgModifier is passed here or for the next icon, so both use GroupMenuIcon's
            // default size. The line break in the label forces two text lines.
            GroupMenuIcon(
                modifier = Modifier.weight(0.2f),
                icon = R.drawable.ic_mic,
                label = "Audio\nannouncement"
            ) {
                navController.navigate(AdminAppScreen.AudioNotice.Home.route)
            }
            GroupMenuIcon(
                modifier = Modifier.weight(0.2f),
                icon = R.drawable.ic_notifications_black_24,
                label = "Notice\nCircular"
            ) {
                navController.navigate(AdminAppScreen.SimpleNotice.Home.route)
            }
        }
    }


}
