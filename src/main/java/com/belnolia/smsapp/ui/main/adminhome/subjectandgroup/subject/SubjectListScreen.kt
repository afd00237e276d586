/*
 * Shows the admin's subject list and lets the user add or edit subjects through a
 * SubjectGroupViewModel shared by every composable here. SubjectListScreen collects three view
 * model flows (the list, the update result and the add result), each a Resource drawn according to
 * its state. When an update or add succeeds, the screen resets that result and calls
 * getSubjectList(null), so the list reloads after each save. Each row comes from SubjectCardItem,
 * which keeps its own edit flag and opens AddSubjectPopupDialog with that row's SubjectInfoItem.
 * The floating button opens the same dialog with no item passed.
 */
package com.belnolia.smsapp.ui.main.adminhome.subjectandgroup.subject

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.subject.SubjectInfoItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.subjectandgroup.SubjectGroupViewModel
import com.belnolia.smsapp.ui.theme.mainColor

@Composable
fun SubjectListScreen(
    viewModel: SubjectGroupViewModel,
    navController: NavController
) {
    // Controls whether the add dialog shows. The floating button sets it, and both the dialog's
    // dismiss lambda and a successful add clear it. Because it uses remember rather than
    // rememberSaveable, it resets when the activity is recreated.
    var isAddSubject by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Column() {
            Row(
                modifier = Modifier.padding(top = 10.dp, start = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Your Subject List", modifier = Modifier
                        .padding(top = 4.dp, start = 5.dp),
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
            }
            // collectAsState recomposes this block on each emission. Loading shows a full-screen
            // spinner, Success draws the rows, Failure reports the error, and any other Resource
            // state draws nothing.
            viewModel.subjectList.collectAsState().value.let {
                when (it) {
                    Resource.Loading -> {
                        FullScreenProgressbar()
                    }
                    is Resource.Success -> {
                        // An empty result draws neither a list nor a message, so the screen shows
                        // only the title.
                        if (it.result.isNotEmpty()) LazyColumn(
                            modifier = Modifier.fillMaxWidth(),
                            reverseLayout = false,
                            content = {
                                items(it.result) { item -> SubjectCardItem(item, viewModel) }
                            }
                        )
                    }
                    is Resource.Failure -> {
                        // A failure whose errorMsgBody contains "204" gets the fixed "No data"
                        // text and false as the second argument. Any other failure builds its text
                        // from the description and code, e.g. description "Not Found" with code
                        // 404 gives "Error Info (Not Found-404)".
                        if (it.errorMsgBody.contains("204")) {
                            onAPIFailed(
                                callingfrom = "No data for Subjects ",
                                false
                            )
                        } else onAPIFailed(
                            callingfrom = "Error Info (" + it.errorCodeDescription + "-" + it.errorCode + ")"
                        )
                    }
                    else -> {}
                }
            }
            // Reflects a save started from an edit dialog.
            viewModel.subjectUpdateResult.collectAsState().value.let {
                when (it) {
                    is Resource.Loading -> {
                        // The empty onDismissRequest keeps the user from closing the spinner
                        // dialog while the update runs.
                        Dialog(
                            onDismissRequest = { },
                            content = {
                                FullScreenProgressbar()
                            })
                    }
                    is Resource.Success -> {
                        // With a constant key, the effect starts once each time this Success
                        // branch enters composition, not on every recomposition. The result is
                        // reset before the list is fetched again.
                        LaunchedEffect(true) { //true for once
                            viewModel.resetSubjectUpdateResult()
                            viewModel.getSubjectList(null)
                        }
                    }
                    is Resource.Failure -> {
                        // The raw errorMsgBody is shown as-is, without the 204 check used for the
                        // list.
                        onAPIFailed(
                            callingfrom = it.errorMsgBody
                        )
                    }
                    else -> {}
                }
            }
            // Mirrors the update block above, but for a save started from the add dialog.
            viewModel.subjectAddResult.collectAsState().value.let {
                when (it) {
                    is Resource.Loading -> {
                        Dialog(
                            onDismissRequest = { },
                            content = {
                                FullScreenProgressbar()
                            })
                    }
                    is Resource.Success -> {
                        // Runs once per entry into Success, like the update effect. It also clears
                        // isAddSubject here, so the add dialog closes only after the save
                        // succeeds.
                        LaunchedEffect(true) { //true for once
                            viewModel.resetSubjectAddResult()
                            viewModel.getSubjectList(null)
                            isAddSubject = false
                        }
                    }
                    is Resource.Failure -> {
                        onAPIFailed(
                            callingfrom = it.errorMsgBody
                        )
                    }
                    else -> {}
                }
            }
        }
        // Declared after the Column, so it is drawn above the list, pinned to the bottom-end
        // corner of the Box.
        FloatingActionButton(
            onClick = {
                isAddSubject = true
            },
            Modifier
                .align(Alignment.BottomEnd)
                .padding(20.dp),
            content = {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = "dff"
                )
            })
        // The trailing lambda is the dialog's close callback. It only clears the flag and does not
        // reload the list.
        if (isAddSubject) {
            AddSubjectPopupDialog(viewModel = viewModel) {
                isAddSubject = false
            }
        }
    }
}

/**
 * Draws one subject as a white elevated card. The card shows the name and code, a small edit icon,
 * "type (category)" using the name of subjecttype and of subjectcat, the description and a round
 * image, with a colored bar at the bottom. Tapping the edit icon sets a flag held by this card
 * alone, which opens AddSubjectPopupDialog with this item and the view model. The dialog's
 * callback clears the flag. Saving is reported through the subjectUpdateResult flow that
 * SubjectListScreen watches.
 */
@Composable
fun SubjectCardItem(
    data: SubjectInfoItem,
    viewModel: SubjectGroupViewModel
) {

    // Each card keeps its own flag, so only the tapped card opens a dialog.
    var isEditSubject by remember { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .padding(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 15.dp,
        ),
    ) {
        Column(modifier=Modifier.fillMaxWidth().padding(top=10.dp)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column() {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A 12dp circle filled with mainColor marks the start of the title row.
                        Box(
                            modifier = Modifier
                                .size(12.dp)
                                .clip(CircleShape)
                                .background(mainColor)
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        Row(modifier = Modifier.padding(top = 4.dp)) {
                            Text(
                                text = data.subjectname, fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.titleSmall
                            )
                            Text(
                                text = " (${data.subjectcode})", modifier = Modifier
                                    .padding(top = 1.dp),
                                style = MaterialTheme.typography.bodySmall
                            )
                            Spacer(modifier = Modifier.width(5.dp))

                            // The clickable modifier comes after size, so the tap target is only
                            // the 12dp icon itself.
                            Icon(
                                imageVector = Icons.Default.Edit,
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(top = 3.dp)
                                    .size(12.dp)
                                    .clickable {
                                        isEditSubject = true
                                    },
                                tint = Color.Gray
                            )

                        }
                    }
                    // Renders as "<type name> (<category name>)" in 12sp text.
                    Text(
                        text = "${data.subjecttype.name} (${data.subjectcat.name})",
                        fontSize = 12.sp,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Text(
                        text = "Description : ${data.subjectdescription}", color = Color.Gray,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Image(
                    painter = painterResource(id = R.drawable.img_subject),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = 5.dp, end = 10.dp)
                        .size(60.dp)
                        .clip(CircleShape),
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            // A 3dp-high Spacer with a mainColor background draws the full-width bar along the
            // bottom of the card. The 10dp spacer above it leaves the gap.
            Spacer(
                modifier = Modifier
                    .height(3.dp)
                    .background(mainColor)
                    .fillMaxWidth()
            )
        }
       // The item is passed positionally as the first argument, unlike the add call, which passes
       // only the view model.
       if (isEditSubject){
            AddSubjectPopupDialog(data, viewModel){
                isEditSubject = false
            }
        }
    }
}
