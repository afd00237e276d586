/*
 * Renders the admin assignments list in Jetpack Compose from the view model's assignment state.
 * AssignmentScreen collects assignmentsList and branches on the Resource: a non-empty success goes
 * to AssignmentsMainScreen, while failure and loading go to shared error and progress composables.
 * AssignmentsMainScreen puts a top card above a lazy list of AssignmentCardItem entries. Each card
 * builds its label rows with AsCardItemRow, lists attachments with AttachmentItem, and takes its
 * banner and icon colour from the published flag.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignment_old

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.assignments.AssignmentsItem
import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.spacing

@Composable
fun AssignmentScreen(
    viewModel: AssignmentViewModel,
    navController: NavController
) {
   // collectAsState subscribes during composition, so each new Resource the view model emits
   // recomposes this screen; .value reads the current state, which may be null.
   val noticeListResponse = viewModel.assignmentsList.collectAsState().value

    when (noticeListResponse) {
        is Resource.Success -> {
            // A success with an empty list draws nothing at all, not even the top card.
            if (noticeListResponse.result.isNotEmpty())
                AssignmentsMainScreen(noticeListResponse.result)
        }
        is Resource.Failure -> {
            // Any failure whose error body contains "204" is reported as "no data", with false
            // passed to onAPIFailed. Other failures show the description and code, so a
            // description of Not Found with code 404 gives "Assignments Info (Not Found-404)".
            if (noticeListResponse.errorMsgBody.contains("204")) {
                onAPIFailed("No data for Assignments ", false)
            } else {
                onAPIFailed("Assignments Info (${noticeListResponse.errorCodeDescription}-${noticeListResponse.errorCode})")
            }
        }

        Resource.Loading -> {
            FullScreenProgressbar()
        }

        // A null state draws nothing.
        null -> {}
    }
}

/**
 * The top card sits in the plain Column outside the LazyColumn, so only the assignment cards
 * scroll.
 */
@Composable
 fun AssignmentsMainScreen(result: ArrayList<AssignmentsItem>) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AssignmentTopCard()
        Spacer(modifier = Modifier.height(5.dp))
        LazyColumn(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // No key is given, so each item's composition state follows its position in result.
            items(result) {
                AssignmentCardItem(it)
            }
        }
    }
}

@Composable
 fun AssignmentCardItem(data: AssignmentsItem) {

    // ispublished is nullable. Only true picks the first colour, and both false and null pick the
    // second. The banner and the icon circle share this one colour.
    val colorBg = Color(
        if (data.ispublished == true)
            0xFFA4D7C0
        else
            0xFFFDD6D7
    )

    val attachments = data.attachments


    // The outer card spans 95% of the width and the inner banner card spans 90% of it, which
    // insets the banner inside the frame.
    Card(
        modifier = Modifier.fillMaxWidth(0.95f),
        elevation = CardDefaults.cardElevation(defaultElevation = 30.dp),
        border = BorderStroke(0.5.dp, Color.Gray),
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(8.dp))

            Card(modifier = Modifier.fillMaxWidth(0.9f)) {
                AssignmentCardBanner(colorBg, data)
            }
            Spacer(modifier = Modifier.height(5.dp))
            Row(
                modifier = Modifier.fillMaxWidth(0.96f), horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(0.6f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // These fields, like description and creationdate below, must be non-null,
                    // because each !! throws a NullPointerException during composition otherwise.
                    AsCardItemRow(key = "Title", value = data.title!!)
                    AsCardItemRow(key = "Subject", value = data.subjectname!!)
                    AsCardItemRow(key = "Teacher", value = data.subjectteachername!!)
                    // Every "T" in the string becomes a space, so a date and a time joined by T
                    // are shown separated by a space.
                    AsCardItemRow(key = "Assigned On", value = data.assignmentdate!!.replace("T", " "))
                    AsCardItemRow(key = "Due On", value = data.assignmentdueon!!.replace("T", " "))
                }
                // clip comes before background, so the colour fills only the 60dp circle and not
                // its square bounds.
                Box(
                    modifier = Modifier
                        .size(60.dp)
                        .clip(CircleShape)
                        .background(colorBg),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_assignment),
                        contentDescription = "",
                        modifier = Modifier.size(45.dp),
                        tint = Color.White
                    )

                }
                // This trailing spacer keeps the icon circle 15dp from the row's end.
                Spacer(modifier = Modifier.width(15.dp))
            }

            Text(
                text = "Description : ",
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 8.dp),
                fontWeight = FontWeight.Black,
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = data.description!!,
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 8.dp),
                style = MaterialTheme.typography.bodySmall
            )
            Text(
                text = "Attachments :",
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 8.dp),
                fontWeight = FontWeight.Black,
                style = MaterialTheme.typography.bodySmall
            )

            // A null list and an empty list both fall through to the placeholder text.
            if (attachments != null && attachments.isNotEmpty()) {

                // withIndex counts from zero, so i + 1 numbers the attachments from one, and the
                // third attachment shows "3 . name".
                for ((i, attachment) in attachments.withIndex()) {
                    AttachmentItem(i + 1, attachment, onDelete = {

                    })
                }
            } else {
                Text(text = "No attachments available!", style = MaterialTheme.typography.bodySmall)
            }

            Spacer(modifier = Modifier.height(8.dp))

            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.width(5.dp))
                Icon(
                    painter = painterResource(id = R.drawable.ic_calender_dashboard),
                    contentDescription = "",
                    tint = mainColor
                )
                // This is the only weighted child in the row, so it takes all the leftover width
                // whatever the weight value. That pushes the menu icon to the right edge.
                Text(
                    text = data.creationdate!!.replace("T", " "),
                    modifier = Modifier
                        .weight(0.8f)
                        .padding(top = 4.dp),
                    style = MaterialTheme.typography.bodySmall
                )
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = "",
                    modifier = Modifier.clickable {

                    }
                )
                Spacer(modifier = Modifier.width(5.dp))

            }

            Spacer(modifier = Modifier.height(5.dp))

        }

    }
}

// Separate composable function for displaying attachment items
@Composable
 fun AttachmentItem(index: Int, data: Attachment, onDelete: (Attachment) -> Unit) {

    // Shows one numbered attachment name with a delete icon at the row's end. A tap on the icon
    // hands this same Attachment back through onDelete, so the caller decides what deleting means.
    Row(
        modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(8.dp))
        // The weighted name text fills the row's remaining width, so a long name wraps instead of
        // pushing the icon out.
        Text(
            text = "$index . ${data.name}",
            modifier = Modifier.weight(0.9f),
            color = Color.Blue,
            style = MaterialTheme.typography.bodySmall
        )
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = "",
            modifier = Modifier.clickable {
                onDelete(data)
            }
        )
        Spacer(modifier = Modifier.width(5.dp))
    }


}

/**
 * Draws a bold "key : " label followed by its value. Top alignment keeps the label level with the
 * first line when the value wraps.
 */
@Composable
 fun AsCardItemRow(key: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(0.95f), horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(text = "$key : ", fontWeight = FontWeight.Black, style = MaterialTheme.typography.bodySmall)
        Text(text = value, style = MaterialTheme.typography.bodySmall)
    }

}

/**
 * Uses the Material 2 Card by its full name because the imported Card is the Material 3 one. The
 * same background colour is given to the ConstraintLayout and to the content, so both paint the
 * same shade.
 */
@Composable
 fun AssignmentTopCard() {
    // The spacing is read once here in composable scope and passed down to the content as a plain
    // parameter.
    val spacing = MaterialTheme.spacing
    val colorBg = Color(0xFFFEFEFE)
    androidx.compose.material.Card(modifier = Modifier.fillMaxWidth()) {
        ConstraintLayout(modifier = Modifier.background(colorBg)) {
            AssignmentTopCardContent(spacing = spacing, colorBg = colorBg)
        }
    }
}
