/*
 * Draws a white, raised, square-cornered card on the employee dashboard with two rows of four
 * icons, each opening one feature screen. Every icon is a GroupMenuIcon whose click calls
 * navController.navigate with a route from EmployeeAppScreen. Nothing here holds state, so the
 * only need is a NavController whose graph has all eight routes.
 */
package com.belnolia.smsapp.ui.main.employeehome.dashboard.component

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
import com.belnolia.smsapp.ui.EmployeeAppScreen
import com.belnolia.smsapp.ui.common.dashboard.GroupMenuIcon

/**
 * Taps go straight to navigation with no checks, so any route missing from the nav graph fails at
 * click time rather than when the menu is drawn.
 */
@Composable
fun EmpDashboardManageMenu(
    navController: NavController
) {
    // Material3 Card lays out its content in a column scope, so the two Rows below stack
    // vertically inside one card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp
        )
    ) {
        // The two padding calls add up. This top row gets 5dp on the sides and 10dp top and
        // bottom, while the second row gets 5dp all round, which leaves extra space between the
        // rows.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .padding(horizontal = 0.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // Weights are relative, so four items at 0.2f each get the same quarter of the row's
            // width. Any new icon must use the same weight to stay equal.
            GroupMenuIcon(
                modifier = Modifier.weight(0.2f),
                imgModifier = Modifier.scale(1.2f),
                icon = R.drawable.ic_timetable_dashboard,
                label = "TimeTable",
                onClick = { navController.navigate(EmployeeAppScreen.TimeTable.Home.route)}
            )
            GroupMenuIcon(
                modifier = Modifier.weight(0.2f),
                imgModifier = Modifier.scale(1.2f),
                icon = R.drawable.ic_syllabus_dashboard,
                label = "Syllabus",
                onClick = { navController.navigate(EmployeeAppScreen.Syllabus.Home.route)}
            )
            GroupMenuIcon(
                modifier = Modifier.weight(0.2f),
                imgModifier = Modifier.scale(1.2f),
                icon = R.drawable.ic_video_play,
                label = "Video Gallery",
                onClick = { navController.navigate(EmployeeAppScreen.Gallery.VideoHome.route)}
            )
            GroupMenuIcon(
                modifier = Modifier.weight(0.2f),
                imgModifier = Modifier.scale(1.2f),
                icon = R.drawable.ic_collections,
                label = "Gallery",
                onClick = { navController.navigate(EmployeeAppScreen.Gallery.Home.route)}
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // This icon is scaled to 1.5f, larger than the 1.2f used by its neighbours, so it
            // draws bigger while its layout slot stays the same.
            GroupMenuIcon(
                modifier = Modifier.weight(0.2f),
                imgModifier = Modifier.scale(1.5f),
                icon = R.drawable.ic_leave_dashboard,
                label = "Apply Leave",
                onClick = { navController.navigate(EmployeeAppScreen.Leave.Home.route)}
            )
            GroupMenuIcon(
                modifier = Modifier.weight(0.2f),
                imgModifier = Modifier.scale(1.2f),
                icon = R.drawable.ic_calender_dashboard,
                label = "Calendar and Events",
                onClick = { navController.navigate(EmployeeAppScreen.Calendar.Home.route)}
            )
            // These two set no imgModifier, so they keep GroupMenuIcon's default. The "\n" forces
            // a two-line label; the row's top alignment keeps it level with single-line titles.
            GroupMenuIcon(
                modifier = Modifier.weight(0.2f),
                icon = R.drawable.ic_mic,
                label = "Audio\nannouncement",
                onClick = { navController.navigate(EmployeeAppScreen.Notice.AudioNotice.route)}
            )
            // This opens the plain notice route, while the icon before it opens the audio notice
            // route in the same Notice group.
            GroupMenuIcon(
                modifier = Modifier.weight(0.2f),
                icon = R.drawable.ic_notifications_black_24,
                label = "Notice\nCircular",
                onClick = { navController.navigate(EmployeeAppScreen.Notice.SimpleNotice.route)}
            )
        }
    }

}
