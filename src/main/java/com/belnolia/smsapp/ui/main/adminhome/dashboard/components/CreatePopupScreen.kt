/*
 * Shows the admin Create popup as a wide dialog holding eight shortcut icons in two rows of four.
 * Every way out goes through the caller's isCreatePopClick: a back press or outside tap via
 * onDismissRequest, the clear icon in the header, and each shortcut via openRoute. Nothing here
 * holds visibility state, so hiding the popup is left to what that callback does. Routes come from
 * AdminAppScreen and cover admission, employee enrolment, fee collection, assignments, notices,
 * audio announcements, SMS and the calendar.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.dashboard.GroupMenuIcon

/**
 * Opened by the Create item of the admin bottom bar: shortcuts to the screens that create
 * something. isCreatePopClick closes the popup; it runs before each navigation as well.
 */
@Composable
fun AdminDashboardCreatePopupScreen(
    navController: NavController,
    isCreatePopClick: () -> Unit
) {
    // Closes the popup, then opens the chosen route.
    val openRoute: (String) -> Unit = { route ->
        isCreatePopClick()
        navController.navigate(route)
    }
    // onDismissRequest fires on a back press or a tap outside the card. It calls the same callback
    // as the clear icon, so every close path behaves alike.
    Dialog(
        onDismissRequest = { isCreatePopClick() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // usePlatformDefaultWidth = false drops the platform's dialog width limit, so
        // fillMaxWidth(0.95f) here really takes 95% of the window width.
        Card(modifier = Modifier.fillMaxWidth(0.95f)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Create",
                        modifier = Modifier.padding(start = 5.dp),
                        fontWeight = FontWeight.ExtraBold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The clear icon in the header is the explicit way out; it calls the callback
                    // without navigating anywhere.
                    IconButton(
                        onClick = { isCreatePopClick() },
                        content = ComposableSingletonsCreatePopupScreenKt.clearIcon
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
                // Each of the four icons takes weight 0.25f, so every row splits its width into
                // equal quarters whatever the label lengths.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top
                ) {
                    GroupMenuIcon(
                        modifier = Modifier.weight(0.25f),
                        icon = R.drawable.ic_newadmission_blue,
                        label = "New\nAdmission"
                    ) { openRoute(AdminAppScreen.Students.EnrollNew.route) }
                    GroupMenuIcon(
                        modifier = Modifier.weight(0.25f),
                        icon = R.drawable.ic_enrollment,
                        label = "Add\nEmployee"
                    ) { openRoute(AdminAppScreen.EmployeeEnrollMent.Home.route) }
                    // The fee shortcut shows the QR scanner icon and opens the Collect route of
                    // StudentFeeProfile.
                    GroupMenuIcon(
                        modifier = Modifier.weight(0.25f),
                        icon = R.drawable.ic_qr_scanner,
                        label = "Collect\nFee"
                    ) { openRoute(AdminAppScreen.StudentFeeProfile.Collect.route) }
                    GroupMenuIcon(
                        modifier = Modifier.weight(0.25f),
                        icon = R.drawable.ic_assignment,
                        label = "New\nAssignment"
                    ) { openRoute(AdminAppScreen.Assignments.Create.route) }
                }
                Spacer(modifier = Modifier.height(15.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top
                ) {
                    // The second row repeats the first row's arrangement and Top alignment, so
                    // two-line labels of different heights do not shift the icons out of line.
                    GroupMenuIcon(
                        modifier = Modifier.weight(0.25f),
                        icon = R.drawable.ic_notice,
                        label = "Notice\nCircular"
                    ) { openRoute(AdminAppScreen.SimpleNotice.Home.route) }
                    GroupMenuIcon(
                        modifier = Modifier.weight(0.25f),
                        icon = R.drawable.ic_mic,
                        label = "Audio\nannouncement"
                    ) { openRoute(AdminAppScreen.AudioNotice.Home.route) }
                    GroupMenuIcon(
                        modifier = Modifier.weight(0.25f),
                        icon = R.drawable.ic_sms,
                        label = "Send\nSMS"
                    ) { openRoute(AdminAppScreen.SendSMS.Home.route) }
                    GroupMenuIcon(
                        modifier = Modifier.weight(0.25f),
                        icon = R.drawable.ic_calender_dashboard,
                        label = "Calendar\nEvent"
                    ) { openRoute(AdminAppScreen.CalendarNav.Home.route) }
                }
                // The bottom spacer matches the 10dp gap under the header, keeping the icon rows
                // evenly framed.
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}
