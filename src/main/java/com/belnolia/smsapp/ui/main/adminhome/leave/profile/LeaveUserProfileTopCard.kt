/*
 * Shows one leave in a card: a status-coloured strip, the applicant's photo, name, class and
 * section, then label and value rows for the leave and buttons that depend on its status. A button
 * only stores its action name in local state. That name picks the new status code, and a non-zero
 * code opens a confirmation dialog. Confirming sends the code to the view model; dismissing drops
 * it.
 */
package com.belnolia.smsapp.ui.main.adminhome.leave.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

import com.belnolia.smsapp.data.models.leave.LeaveInfoItem
import com.belnolia.smsapp.ui.common.ManageStudentStatusConfirmationDialog
import com.belnolia.smsapp.ui.main.adminhome.calendar.getLocalDateFromServer
import com.belnolia.smsapp.ui.main.adminhome.leave.AdminLeaveViewModel
import com.belnolia.smsapp.ui.main.adminhome.leave.componenets.getColorForLeaveCard
import com.belnolia.smsapp.ui.theme.greenCol
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.redCol
import java.time.format.DateTimeFormatter

/**
 * The applicant and the leave in full. A pending leave (status 1) can be approved or rejected and
 * an approved one (status 2) revoked, each after a confirmation, as on the list card.
 */
@Composable
fun LeaveUserProfileTopCard(item: LeaveInfoItem, viewModel: AdminLeaveViewModel) {
    // Empty means no confirmation dialog is open.
    var action by remember { mutableStateOf("") }
    // Server dates are turned into local dates by getLocalDateFromServer and printed as a
    // two-digit day, a short month name and a four-digit year.
    val dateFormat = DateTimeFormatter.ofPattern("dd MMM yyyy")

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        // An 8dp strip across the top of the card, coloured by getColorForLeaveCard from the
        // status code.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(getColorForLeaveCard(item.status))
        )
        Column(modifier = Modifier.fillMaxWidth().padding(10.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null picurl is passed on as is; no placeholder or error image is set, but the
                // 70dp circle keeps its space either way.
                AsyncImage(
                    model = item.userinfo?.picurl,
                    contentDescription = "",
                    modifier = Modifier
                        .size(70.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.width(10.dp))
                Column {
                    Text(
                        text = item.userinfo?.searchdata ?: "",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // Each missing part becomes blank, so a user with neither class nor section
                    // shows only " - ".
                    Text(
                        text = "${item.userinfo?.classname ?: ""} - ${item.userinfo?.sectionname ?: ""}",
                        fontSize = 13.sp
                    )
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            LeaveDetailRow("Leave", "${item.leavecatname ?: ""} (${item.leavetypename})")
            // The date row appears only when there is a start date. The end date is added only
            // when it differs from the start, so a one-day leave shows a single date rather than a
            // range.
            item.startdate?.let { start ->
                LeaveDetailRow(
                    "Date",
                    getLocalDateFromServer(start).format(dateFormat) +
                        if (start != item.enddate) " - " + getLocalDateFromServer(item.enddate).format(dateFormat) else ""
                )
            }
            // The Applied On row is left out when no applied date came back.
            item.leaveappliedon?.let { LeaveDetailRow("Applied On", getLocalDateFromServer(it).format(dateFormat)) }
            LeaveDetailRow("Reason", item.reason)
            // A null or empty remark hides the row.
            item.remark?.let { if (it.isNotEmpty()) LeaveDetailRow("Remark", it) }
            // Codes outside 1 to 4 give an empty status value but keep the row.
            LeaveDetailRow(
                "Status",
                when (item.status) {
                    1 -> "Pending"
                    2 -> "Approved"
                    3 -> "Rejected"
                    4 -> "Revoked"
                    else -> ""
                }
            )
            Spacer(modifier = Modifier.height(10.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                // Only codes 1 and 2 get buttons. For 3, 4 or any other code the row stays empty,
                // so a finished leave can't be changed here.
                if (item.status == 1) {
                    Button(
                        onClick = { action = "Approve" },
                        colors = ButtonDefaults.buttonColors(containerColor = greenCol)
                    ) { Text("Approve") }
                    Button(
                        onClick = { action = "Reject" },
                        colors = ButtonDefaults.buttonColors(containerColor = redCol)
                    ) { Text("Reject") }
                }
                if (item.status == 2) {
                    Button(
                        onClick = { action = "Revoke" },
                        colors = ButtonDefaults.buttonColors(containerColor = mainColor)
                    ) { Text("Revoke") }
                }
            }
        }
    }

    // Same status codes as the list card: 2 approve, 3 reject, 4 revoke.
    val newStatus = when (action) {
        "Approve" -> 2
        "Reject" -> 3
        "Revoke" -> 4
        else -> 0
    }
    // Any other action string, the empty one included, maps to 0 and keeps the dialog closed.
    // Example: Revoke sets action to "Revoke" and newStatus to 4, the dialog asks "Do you want to
    // Revoke this leave?", and confirming sends item.id with 4.
    if (newStatus != 0) {
        ManageStudentStatusConfirmationDialog(
            message = "Do you want to $action this leave?",
            isDelete = true,
            onDismiss = { action = "" }
        ) {
            viewModel.approveRejectLeave(item.id, newStatus)
            // Clearing the action after the call closes the dialog; without it, newStatus would
            // stay non-zero and the dialog would stay open.
            action = ""
        }
    }
}

/**
 * The label gets 30% and the value 70% of the row width; a long value wraps inside its share while
 * the label stays gray and smaller.
 */
@Composable
private fun LeaveDetailRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
        Text(text = label, modifier = Modifier.weight(0.3f), fontSize = 13.sp, color = Color.Gray)
        Text(text = value, modifier = Modifier.weight(0.7f), fontSize = 14.sp)
    }
}
