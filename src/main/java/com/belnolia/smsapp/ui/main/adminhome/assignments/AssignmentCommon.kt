/*
 * Compose building blocks for the assignment screens: a summary card for one assignment, a compact
 * card for one student, and two full-width dialogs that wrap content composables shown elsewhere.
 * The two cards hold no state and render only what they are given; AssignmentEmpCard reports
 * interaction solely through its info icon's onClick. The student dialog gets a CommonViewModel
 * from Hilt and hands it, with class, section, the preselected list and onConfirm, to
 * StudentLoadSpecificDialogContent. The edit dialog seeds three remembered text states from the
 * assignment and passes them, with the caller's AssignmentEmpViewModel and onDismiss, to
 * EditAssignmentDialogContent.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel

import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo
import com.belnolia.smsapp.data.models.assignments.AssignmentsItem
import com.belnolia.smsapp.ui.common.viewModel.CommonViewModel
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Several fields are force-unwrapped with !!: title, subjectname, classname, assignmentdate,
 * assignmentdueontxt, typename, and whichever date the published flag selects. Each must be
 * non-null, or composition throws a NullPointerException. Only sectionname and students may be
 * null.
 */
@Composable
fun AssignmentEmpCard(data: AssignmentsItem, onClick : ()-> Unit) {

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 12.dp
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "${data.title!!}",
                    style = MaterialTheme.typography.titleMedium)

                Text(
                    text = " (${data.subjectname!!})",
                    color = mainColor,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // Comparing with true makes a null ispublished count as unpublished, so creationdate
            // is shown instead of publisheddate.
            if(data.ispublished == true){
                Text(text = "Published On ${data.publisheddate!!}",
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodySmall)
            }else{
                Text(text = "Created On ${data.creationdate!!}",
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodySmall)
            }

            Spacer(modifier = Modifier.height(10.dp))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = "Class : ",
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodySmall)
                // The section is appended only when it is non-empty. For example, classname "5"
                // with sectionname "A" renders "5 ( A )", while a null or empty section renders
                // just "5".
                Text(text = "${data.classname!!}${
                    if (!data.sectionname.isNullOrEmpty()) 
                        " ( ${data.sectionname} )" else ""
                }",
                    style = MaterialTheme.typography.bodySmall)
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = "Assigned On : ",
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodySmall)
                Text(text = data.assignmentdate!!,
                    style = MaterialTheme.typography.bodySmall)
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = "Due On : ",
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodySmall)
                Text(text = data.assignmentdueontxt!!,
                    style = MaterialTheme.typography.bodySmall)
            }

            // The row is hidden when students is null or empty; otherwise it shows the list size,
            // so three selected students display "3".
            if(data.students != null && data.students!!.isNotEmpty()) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "Selected Students : ",
                        color = Color.Gray,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Text(
                        text = data.students?.size.toString(),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }

            Spacer(modifier = Modifier.height(10.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = data.typename!!,
                    style = MaterialTheme.typography.titleSmall)

                // Only this 24dp icon is clickable; tapping elsewhere on the card does nothing.
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(
                            onClick = onClick
                        ),
                    tint = mainColor
                )
            }
        }
        // Placed after the Column inside the Card's own column layout, this draws a 4dp mainColor
        // strip along the bottom edge of the card.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .background(mainColor)
        )
    }
}

/**
 * Lays out a row with a circular avatar, the name and class centred in the middle, and a
 * roll-number badge on the right, followed by a 2dp accent line. classX is force-unwrapped and
 * must be non-null, while a null name shows as empty text.
 */
@Composable
fun StudentShortInfoCard(it: StudentShortInfo) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 5.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFFFFFFFF)
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Padding comes before size, so the slot is 64dp tall with a 60dp circle inside it.
            // The clip is applied after size, so the avatar card is cropped to that 60dp circle.
            val modifier = Modifier
                .padding(vertical = 2.dp)
                .size(60.dp)
                .clip(CircleShape)
            Card(
               modifier = modifier
           ) {
               StudentAvatar(it)
           }

            Spacer(modifier = Modifier.width(10.dp))

            // This is the only weighted child in the Row, so it takes all the width left after the
            // avatar, the spacer and the 40dp badge, whatever the fraction.
            Column(
                modifier = Modifier
                    .weight(0.6f)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = it.name ?: "",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )

                Text(
                    text = "${it.classX!!} ( ${it.section} )",
                    style = MaterialTheme.typography.bodySmall
                )
            }

            Box(
                modifier = Modifier.size(40.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The base layer is a 40dp white square with a 1dp mainColor border. Only its
                // bottom-start corner is rounded, at 35dp, because the unlisted bottomEnd corner
                // defaults to 0dp.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(Color.White)
                        .border(
                            width = 1.dp,
                            color = mainColor,
                            shape = RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 0.dp,
                                bottomStart = 35.dp,
                            )
                        )
                )
                // White strips cover the top and right edges of the border, leaving a corner badge
                Box(
                    modifier = Modifier
                        .width(39.dp)
                        .height(1.dp)
                        .align(Alignment.TopEnd)
                        .background(Color.White)
                )
                // This strip is 39dp tall and anchored top-end, so it hides the right border line
                // but leaves the bottom 1dp, where the bottom border meets it.
                Box(
                    modifier = Modifier
                        .height(39.dp)
                        .align(Alignment.TopEnd)
                        .width(1.dp)
                        .background(Color.White)
                )
                // A 10dp white square at the top-end corner covers the spot where the two masking
                // strips meet.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(10.dp)
                        .background(Color.White)
                )
                // Drawn last in the Box, the roll number sits on top of the masking layers and is
                // centred in the 40dp badge.
                Text(
                    text = it.rollno.toString(),
                    modifier = Modifier.align(Alignment.Center),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
        // As the second child of the Card, this draws a 2dp mainColor underline beneath the
        // student row.
        Box(modifier = Modifier
            .height(2.dp)
            .fillMaxWidth()
            .background(mainColor)
        )
    }
}

/**
 * Turning off usePlatformDefaultWidth lets the card span the screen width minus 20dp padding on
 * each side, and heightIn caps it at 500dp. Arguments to the content are positional, in the order
 * viewModel, classId, sectionId, onConfirm, list.
 */
@Composable
fun StudentLoadSpecificDialogAssignment(
    classId : Int,
    sectionId : Int,
    list: List<StudentShortInfo>,
    onDismiss: () -> Unit,
    onConfirm: (List<StudentShortInfo>) -> Unit
) {
    // hiltViewModel resolves the instance from the current ViewModelStoreOwner, so reopening the
    // dialog within the same owner reuses the same CommonViewModel.
    val viewModel = hiltViewModel<CommonViewModel>()

    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
                .heightIn(max = 500.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            )
        ) {
            StudentLoadSpecificDialogContent(
                viewModel,
                classId,
                sectionId,
                onConfirm,
                list
            )
        }
    }
}

/**
 * The from value is not read here; it is passed straight through to EditAssignmentDialogContent.
 */
@Composable
fun EditAssignmentDialog(
    from: String,
    data: AssignmentsItem,
    viewModel: AssignmentEmpViewModel,
    onDismiss: () -> Unit
) {
    // remember has no keys, so these states take their values from data only on first composition.
    // If a different data arrives while the dialog stays shown, the fields keep their earlier
    // text. Null fields start as empty strings.
    val title = remember { mutableStateOf(data.title ?: "") }
    val body = remember { mutableStateOf(data.description ?: "") }
    // The due field is seeded from assignmentdueon, not from the assignmentdueontxt display text
    // that AssignmentEmpCard shows.
    val due = remember { mutableStateOf(data.assignmentdueon ?: "") }

    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            )
        ) {
            // The MutableState holders are passed themselves, not their values, so any edits the
            // content writes go into these remembered states and survive recomposition of this
            // dialog.
            EditAssignmentDialogContent(
                from,
                title,
                body,
                due,
                onDismiss,
                data,
                viewModel
            )
        }
    }
}
