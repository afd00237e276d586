/*
 * Loads one assignment by id when the screen enters composition, then renders whatever the view
 * model's assignmentItem state holds. While loading it shows a progress dialog, on failure an
 * error, and on success a scrolling column built from the first item of the result. The labelled
 * rows go through SampleItemTextValueData. The back handler, the load and the attachment downloads
 * all go through the one StudentsAssignmentsViewModel passed in, so this screen only reads state
 * and sends actions.
 */
package com.belnolia.smsapp.ui.main.studenthome.assignments

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.common.appmessage.CusHorDivider
import com.belnolia.smsapp.ui.common.appmessage.HeaderCommon
import com.belnolia.smsapp.ui.common.appmessage.create.AttachmentCommonCard
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.ProgressDialogNonCancelable
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.common.openUriIfHandled

/**
 * One assignment of the student, read only: its details, the external url and the attachments,
 * which download on tap.
 */
@Composable
fun StudentAssignmentDetailScreen(
    id: Int,
    viewModel: StudentsAssignmentsViewModel,
    navController: NavController
) {
    AppTheme {
        // The item is cleared before popping, so the next assignment opened does not first show
        // this one.
        BackHandler {
            viewModel.resetAssignmentItem()
            navController.popBackStack()
        }

        // The key true never changes, so the fetch runs once each time the screen enters
        // composition and is not repeated on recomposition.
        LaunchedEffect(true) {
            viewModel.getAssignmentItem(id)
        }

        // collectAsState subscribes to the flow, so every new value recomposes this when. Any
        // state besides Loading, Success and Failure draws nothing.
        when (val result = viewModel.assignmentItem.collectAsState().value) {
            is Resource.Loading -> {
                ProgressDialogNonCancelable()
            }
            is Resource.Success -> {
                // A success carries a list, and only its first element is shown. An empty list,
                // for example a result with 0 items, shows the error message below instead of a
                // blank screen.
                val item = result.result.firstOrNull()
                if (item == null) {
                    // A successful but empty response is reported with this fixed message and the
                    // false flag, not with a server error body.
                    onAPIFailed("No data for this assignment", false)
                } else {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(10.dp)
                    ) {
                        // The subject name is upper-cased for the header, and a null name becomes
                        // an empty title.
                        HeaderCommon(isExpanded = false, title = item.subjectname?.uppercase() ?: "", action = {})
                        Spacer(modifier = Modifier.height(5.dp))
                        // All five rows always appear in this order. A null field shows its label
                        // with an empty value, so a missing due date still shows "Due On" with
                        // nothing after it.
                        listOf(
                            SampleItemTextValueData("Title", item.title ?: ""),
                            SampleItemTextValueData("Type", item.typename ?: ""),
                            SampleItemTextValueData("Assigned On", item.publisheddatestring ?: ""),
                            SampleItemTextValueData("Due On", item.assignmentdueontxt ?: ""),
                            SampleItemTextValueData("Assigned By", item.subjectteachername ?: "")
                        ).forEach {
                            SampleItemTextValue(it.type, it.value)
                            Spacer(modifier = Modifier.height(3.dp))
                        }

                        CusHorDivider()
                        HeaderCommon(isExpanded = false, title = "Description", action = {})
                        // A null description shows as empty text under its header rather than a
                        // placeholder.
                        Text(
                            text = item.description ?: "",
                            style = MaterialTheme.typography.bodySmall
                        )

                        CusHorDivider()
                        HeaderCommon(isExpanded = false, title = "External Url", action = {})
                        // isNullOrEmpty smart-casts externalurl to non-null inside this branch,
                        // which lets it go straight to Text and openUriIfHandled.
                        if (!item.externalurl.isNullOrEmpty()) {
                            val uriHandler = LocalUriHandler.current
                            // The link text is the url itself. A tap hands it to openUriIfHandled
                            // on the platform uri handler read just above.
                            Text(
                                text = item.externalurl,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { uriHandler.openUriIfHandled(item.externalurl) },
                                color = Color.Blue,
                                textAlign = TextAlign.Start,
                                style = MaterialTheme.typography.bodySmall
                            )
                        } else {
                            Text(
                                text = "No Url Found",
                                modifier = Modifier.fillMaxWidth(),
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }

                        CusHorDivider()
                        // The local val lets the null check below smart-cast the list, so the grid
                        // lambdas can index it.
                        val attachments = item.attachments
                        if (!attachments.isNullOrEmpty()) {
                            Text(
                                text = "Attachments",
                                color = Color.Gray,
                                style = MaterialTheme.typography.titleSmall
                            )
                            // A lazy grid inside a scrolling column needs a bounded height.
                            LazyVerticalGrid(
                                GridCells.Fixed(2),
                                modifier = Modifier.heightIn(max = 500.dp)
                            ) {
                                // Cards are numbered from 1, so the first attachment shows as 1. A
                                // tap downloads through the view model's downloader using the
                                // attachment's path and name, and the last callback does nothing.
                                items(attachments.size) { index ->
                                    AttachmentCommonCard(
                                        index + 1,
                                        attachments[index],
                                        {
                                            viewModel.downloader.downloadFile(
                                                attachments[index].path,
                                                attachments[index].name
                                            )
                                        },
                                        {}
                                    )
                                }
                            }
                        } else {
                            Text(
                                text = "No Attachments",
                                style = MaterialTheme.typography.titleSmall
                            )
                        }
                        // Leaves room at the bottom so the last line does not touch the screen
                        // edge when scrolled fully down.
                        Spacer(Modifier.height(10.dp))
                    }
                }
            }
            is Resource.Failure -> {
                // The failure's error body goes to onAPIFailed without the false flag that the
                // empty-result case passes.
                onAPIFailed(result.errorMsgBody)
            }
            else -> {}
        }
    }
}
