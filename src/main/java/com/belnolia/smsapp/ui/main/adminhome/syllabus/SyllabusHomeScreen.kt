/*
 * Renders the admin syllabus screen: a list of syllabus items split by their published flag, plus
 * status handling for the create, delete, publish, attachment-create and attachment-delete
 * operations. Each section collects a flow from the view model with collectAsState and switches on
 * its Resource value. For the list, Loading shows a full-screen progress bar, Failure shows an
 * error, and Success builds the list. For each operation, Loading shows a blocking progress
 * dialog, Failure shows an error dialog, and Success calls the matching reset method so the result
 * is consumed. A floating button sets a remembered flag that shows the add-syllabus popup.
 */
package com.belnolia.smsapp.ui.main.adminhome.syllabus

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource.Failure
import com.belnolia.smsapp.data.Resource.Loading
import com.belnolia.smsapp.data.Resource.Success
import com.belnolia.smsapp.data.models.syllabus.SyllabusInfoItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun SyllabusScreen(viewModel: SyllabusViewModel, navController: NavController) {

    AppTheme() {

        // Kept across recompositions. The floating button sets it to true, and the popup's
        // onDismiss sets it back to false.
        val showAddPopup = remember {
            mutableStateOf(false)
        }

        Box(modifier = Modifier.fillMaxSize()) {

            /** For Syllabus List **/

            when (val syllabusListData = viewModel.getSyllabusList().collectAsState().value) {
                is Success<*> -> {
                    // Both lists are rebuilt from the same result on every recomposition. Each
                    // item is split by ispublished, which is forced non-null with !!, so every
                    // item is expected to carry the flag.
                    val publishedSyllabusItems =
                        (syllabusListData.result as Iterable<SyllabusInfoItem>).filter { it.ispublished!! }
                    val unPublishedSyllabusItems =
                        (syllabusListData.result as Iterable<SyllabusInfoItem>).filter { !it.ispublished!! }
                    // Index of the list being shown: 0 for published, 1 for unpublished. It is
                    // remembered inside the Success branch, so it starts again at 0 if that branch
                    // leaves composition, for example while a reload is Loading.
                    val selectedFilter = remember { mutableStateOf(0) }

                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        item {
                            Spacer(modifier = Modifier.size(20.dp))
                        }

                        item {
                            // Gets both counts as text and the current index. For example, 3
                            // published and 2 unpublished items pass "3" and "2". The callback
                            // flips the index between 0 and 1.
                            SyllabusFilterToggle(
                                publishedSyllabusItems.size.toString(),
                                unPublishedSyllabusItems.size.toString(),
                                selectedFilter.value
                            ) {
                                // Switches between the published (0) and unpublished (1) lists
                                if (selectedFilter.value == 1) {
                                    selectedFilter.value = 0
                                } else {
                                    selectedFilter.value = 1
                                }
                            }
                        }

                        // Only the selected list adds rows after the spacer and toggle. An empty
                        // list gets one row with a non-error "No Record Found" message instead.
                        when (selectedFilter.value) {

                            0 -> {

                                if (publishedSyllabusItems.isEmpty())
                                    item {
                                        onAPIFailed(callingfrom = "No Record Found", isError = false)
                                    }
                                else
                                    items(publishedSyllabusItems) { syllabusItem ->
                                        SyllabusListItem(syllabusItem, viewModel)
                                    }
                            }

                            1 -> {

                                if (unPublishedSyllabusItems.isEmpty())
                                    item {
                                        onAPIFailed(callingfrom = "No Record Found", isError = false)
                                    }
                                else
                                    items(unPublishedSyllabusItems) { syllabusItem ->
                                        SyllabusListItem(syllabusItem, viewModel)
                                    }
                            }
                        }
                    }
                }

                is Failure -> {

                    // A failure whose error body contains "204" shows a no-data message. Any other
                    // failure shows its error body.
                    if (syllabusListData.errorMsgBody.contains("204"))
                        onAPIFailed(callingfrom = "No data for Syllabus ", isError = false)
                    else
                        onAPIFailed(syllabusListData.errorMsgBody)
                }

                is Loading -> {
                    // Takes the whole Box while loading. A null list state draws nothing here.
                    FullScreenProgressbar()
                }

                null -> {}
            }

            // Declared after the list in the same Box and aligned bottom-end, so it is drawn over
            // the list. It only raises the popup flag.
            FloatingActionButton(
                onClick = { showAddPopup.value = true },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(20.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = "",
                    modifier = Modifier
                )
            }

            /** For Create Syllabus  **/
            when (val syllabusCreationData =
                viewModel.getSyllabusCreateResult().collectAsState().value) {
                is Success<*> -> {
                    // Resetting during composition consumes the result, so the next recomposition
                    // does not handle the same success again.
                    viewModel.resetSyllabusCreateResult()
                }

                is Failure -> {
                    // The dialog stays open until dismissed, and dismissing resets the result,
                    // which removes the dialog. SyllabusCreateError returns a value that is then
                    // invoked as a function to draw the content.
                    Dialog(onDismissRequest = { viewModel.resetSyllabusCreateResult() }) {
                        SyllabusCreateError(syllabusCreationData)()
                    }
                }

                is Loading -> {
                    // The empty onDismissRequest means back presses and outside taps do not close
                    // it. The dialog goes away only when the state leaves Loading.
                    Dialog(onDismissRequest = { }) {
                        CircularProgressIndicator()
                    }
                }

                null -> {}
            }

            /** For Delete Syllabus  **/
            when (val syllabusDeleteData =
                viewModel.getSyllabusDeleteResult().collectAsState().value) {
                is Success<*> -> {
                    // Delete follows the same pattern as create: success is consumed at once by
                    // the reset.
                    viewModel.resetSyllabusDeleteResult()
                }

                is Failure -> {
                    // Dismissing resets the delete result, which closes this dialog.
                    Dialog(onDismissRequest = { viewModel.resetSyllabusDeleteResult() }) {
                        SyllabusDeleteError(syllabusDeleteData)()
                    }
                }

                is Loading -> {
                    // Blocks interaction until the delete request leaves Loading.
                    Dialog(onDismissRequest = { }) {
                        CircularProgressIndicator()
                    }
                }

                null -> {}
            }

            /** For Publish Syllabus  **/
            when (val syllabusPublishData =
                viewModel.getSyllabusPublishResponse().collectAsState().value) {
                is Success<*> -> {
                    // Publish results follow the same consume-on-success pattern.
                    viewModel.resetSyllabusPublishResult()
                }

                is Failure -> {
                    // Dismissing clears the publish failure, which closes this dialog.
                    Dialog(onDismissRequest = { viewModel.resetSyllabusPublishResult() }) {
                        SyllabusPublishError(syllabusPublishData)()
                    }
                }

                is Loading -> {
                    // Non-dismissable while publishing is in progress.
                    Dialog(onDismissRequest = { }) {
                        CircularProgressIndicator()
                    }
                }

                null -> {}
            }

            /** For Create Syllabus Attachment **/
            when (val syllabusAttachmentAcceptRejectData =
                viewModel.getAttachmentCreate().collectAsState().value) {
                is Success<*> -> {
                    // Clears the attachment-create result once it succeeds.
                    viewModel.resetAttachmentCreateResult()
                }

                is Failure -> {
                    // The error dialog for attachment creation closes only through the reset in
                    // onDismissRequest.
                    Dialog(onDismissRequest = { viewModel.resetAttachmentCreateResult() }) {
                        SyllabusAttachmentCreateError(syllabusAttachmentAcceptRejectData)()
                    }
                }

                is Loading -> {
                    // Non-dismissable while the attachment create request is in progress.
                    Dialog(onDismissRequest = { }) {
                        CircularProgressIndicator()
                    }
                }

                null -> {}
            }

            /** For Delete Syllabus Attachment **/
            when (val syllabusAttachmentDeleteData =
                viewModel.getAttachmentDelete().collectAsState().value) {
                is Success<*> -> {
                    // Clears the attachment-delete result once it succeeds.
                    viewModel.resetAttachmentDeleteResult()
                }

                is Failure -> {
                    Dialog(onDismissRequest = { viewModel.resetAttachmentDeleteResult() }) {
                        // Unlike the other operation sections, this one shows the raw error body
                        // through onAPIFailed inside the dialog.
                        onAPIFailed(syllabusAttachmentDeleteData.errorMsgBody)
                    }
                }

                is Loading -> {
                    // Non-dismissable while the attachment delete request is in progress.
                    Dialog(onDismissRequest = { }) {
                        CircularProgressIndicator()
                    }
                }

                null -> {}
            }


        }

        // Drawn after the Box inside AppTheme, so it appears above the list and the floating
        // button. Its onDismiss clears the flag to hide it.
        if(showAddPopup.value)
        AddSyllabusPopupDialog(viewModel = viewModel, onDismiss = {showAddPopup.value = false })


    }
}
