/*
 * Renders one leave request as a card in an admin list, with a status-colored strip, the
 * applicant's photo, name with class and section, the date range, and the leave category and type.
 * A three-dot icon toggles a dropdown whose entries depend on item.status. Every status gets View
 * Detail, which navigates to the leave profile route for this id. Picking Approve, Reject or
 * Revoke stores that word in local state, which opens a confirmation dialog. Confirming calls
 * viewModel.approveRejectLeave with status 2, 3 or 4 and clears the word. The card also collects
 * the view model's approveRejectResult and shows a blocking progress dialog while it is Loading.
 */
package com.belnolia.smsapp.ui.main.adminhome.leave.componenets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.leave.LeaveInfoItem
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.ManageStudentStatusConfirmationDialog
import com.belnolia.smsapp.ui.main.adminhome.calendar.getLocalDateFromServer
import com.belnolia.smsapp.ui.main.adminhome.leave.AdminLeaveViewModel
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing
import java.time.format.DateTimeFormatter

/**
 * Takes the leave to show, the view model that changes leave status and exposes the result, and
 * the NavController used for the detail screen. item.startdate and item.leavetypename must be
 * non-null, because both are force-unwrapped below and a null throws during composition.
 */
@Composable
fun AdminLeaveListItemCard(
    item: LeaveInfoItem,
    viewModel: AdminLeaveViewModel,
    navController: NavController,
) {
    val spacing = MaterialTheme.spacing
    // Whether the dropdown is open. It is kept with remember so it survives recomposition of this
    // card.
    var isMenuOpened by remember {
        mutableStateOf(false)
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp),
        colors = CardDefaults.cardColors(Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        // The strip color is picked from item.status, so cards in different states are told apart
        // at a glance.
        val color = getColorForLeaveCard(item.status)
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // This dp gap is reused for the space after the strip and for the spacer at the bottom
            // of the text column.
            val startDp = 5;
            // Vertical status bar, 8 dp wide and 80 dp tall, filled with the status color.
            Spacer(modifier = Modifier
                .width(8.dp)
                .height(80.dp)
                .background(color))
            Spacer(modifier = Modifier.width(startDp.dp))
            // The photo is cropped to fill a 60 dp circle.
            AsyncImage(
                model = item.userinfo?.picurl, contentDescription = "", modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape), contentScale = ContentScale.Crop
            )
            // This is the only weighted child of the row, so it takes whatever width the strip,
            // spacer and image leave.
            Column(
                modifier = Modifier
                    .weight(0.6f)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // String plus on nullable parts prints "null" for missing values. For example,
                    // searchdata "Name", class "5" and section "B" give "Name (5-B)", while a null
                    // userinfo gives "null (null-null)".
                    Text(
                        text = item.userinfo?.searchdata + " (" + item.userinfo?.classname + "-" + item.userinfo?.sectionname + ")",
                        fontSize = 14.sp,
                        modifier = Modifier
                            .weight(0.9f)
                            .padding(start = spacing.medium),
                    )
                    Column(modifier = Modifier.padding(end = 10.dp)) {
                        Icon(
                            imageVector = Icons.Default.MoreVert,
                            contentDescription = "",
                            modifier = Modifier
                                .clickable {
                                    // Tapping toggles the flag, so a second tap closes the menu.
                                    isMenuOpened = !isMenuOpened
                                }
                                .rotate(90f), tint = mainColor
                        )
                        // Holds which confirmation dialog is showing, with the empty string
                        // meaning none. Confirm and dismiss both reset it to "".
                        var menuAction by remember {
                            mutableStateOf("")
                        }
                        AnimatedVisibility(visible = isMenuOpened) {
                            DropdownMenu(expanded = isMenuOpened,
                                onDismissRequest = { isMenuOpened = !isMenuOpened }) {
                                // Status 1 is the only state offering Approve and Reject.
                                if (item.status == 1) {
                                    DropdownMenuItem(onClick = {
                                        menuAction = "Approve"
                                        isMenuOpened = !isMenuOpened
                                    }) {
                                        Text(text = "Approve")
                                    }
                                    DropdownMenuItem(onClick = {
                                        menuAction = "Reject"
                                        isMenuOpened = !isMenuOpened
                                    }) {
                                        Text(text = "Reject")
                                    }
                                }
                                // Status 2, the value sent by Approve, is the only state offering
                                // Revoke. Any other status shows View Detail alone.
                                if (item.status == 2) {
                                    DropdownMenuItem(onClick = {
                                        menuAction = "Revoke"
                                        isMenuOpened = !isMenuOpened
                                    }) {
                                        Text(text = "Revoke")
                                    }
                                }
                                // The route is the leave profile route plus "/" plus the id, e.g.
                                // id 42 gives "<route>/42".
                                DropdownMenuItem(
                                    onClick = {
                                        navController.navigate(AdminAppScreen.AdminLeave.AdminLeaveProfile.route + "/" + item.id)
                                        isMenuOpened = !isMenuOpened
                                    }) {
                                    Text(text = "View Detail")
                                }
                            }
                        }
                        // Only one dialog can show because menuAction holds a single word. Any
                        // value other than the three below renders nothing.
                        when (menuAction) {
                            "Approve" -> ManageStudentStatusConfirmationDialog(
                                message = "Do you want to Approve this leave?",
                                isDelete = true,
                                onDismiss = {
                                    menuAction = ""
                                }
                            ) {
                                // Approve sends status 2.
                                viewModel.approveRejectLeave(item.id, 2)
                                menuAction = ""
                            }

                            "Reject" -> ManageStudentStatusConfirmationDialog(
                                message = "Do you want to Reject this leave?",
                                isDelete = true,
                                onDismiss = {
                                    menuAction = ""
                                }
                            ) {
                                // Reject sends status 3.
                                viewModel.approveRejectLeave(item.id, 3)
                                menuAction = ""
                            }

                            "Revoke" -> ManageStudentStatusConfirmationDialog(
                                message = "Do you want to Revoke this leave?",
                                isDelete = true,
                                onDismiss = {
                                    menuAction = ""
                                }
                            ) {
                                // Revoke sends status 4.
                                viewModel.approveRejectLeave(item.id, 4)
                                menuAction = ""
                            }
                        }

                    }
                }
                // The start date is formatted as "dd MMM yyyy". The end date is appended after " -
                // " only when the raw server values differ, so a one-day leave shows a single
                // date.
                Text(
                    text = getLocalDateFromServer(item.startdate!!).format(
                        DateTimeFormatter.ofPattern("dd MMM yyyy")
                    ) + if (item.startdate != item.enddate) " - " + getLocalDateFromServer(item.enddate).format(
                        DateTimeFormatter.ofPattern("dd MMM yyyy")
                    ) else "",
                    fontSize = 12.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = spacing.medium),
                )
                // The category is followed by the type in parentheses. Only the type is
                // force-unwrapped, so a null category prints as "null".
                Text(
                    text = item.leavecatname + " (" + item.leavetypename!! + ")",
                    fontSize = 13.sp,
                    modifier = Modifier.padding(start = spacing.medium),
                )
                // Bottom padding inside the column, the same size as the gap after the strip.
                Spacer(modifier = Modifier.height(startDp.dp))
            }
            // Subscribes this card to the view model's approveRejectResult. Every new value
            // recomposes the card and re-runs the checks below.
            val approveRejectResult by viewModel.approveRejectResult.collectAsState()
            if (approveRejectResult is Resource.Success) {

            } else if (approveRejectResult is Resource.Loading) {
                // The empty onDismissRequest keeps back presses and outside taps from closing the
                // dialog. It disappears only once the result is no longer Loading.
                Dialog(onDismissRequest = { }) {
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        CircularProgressIndicator()
                    }
                }
            } else if (approveRejectResult is Resource.Failure) {

            }
        }
    }
}
