/*
 * Renders the admin timetable screen from the view model's state flows. The timetable list drives
 * a progress bar, an error message or a filterable list. Five separate operation results each
 * drive their own dialog: timetable create, delete and publish, and attachment create and delete.
 * Every flow is read with collectAsState, so each new value recomposes the screen and picks the
 * matching branch. In each operation block, Loading shows a spinner dialog, Failure shows a dialog
 * built by that operation's helpers, and Success calls the matching reset method on the view
 * model.
 */
package com.belnolia.smsapp.ui.main.adminhome.timetable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme

/**
 * Keeps only two remembered values of its own, the popup flag and the filter index; everything
 * else is read fresh from the view model on each recomposition.
 */
@Composable
fun TimeTableScreen(
    viewModel: TimeTableViewModel,
    navController: NavController
) {
    AppTheme {
        // Survives recomposition but not leaving composition; setting it to true brings
        // AddTimeTablePopupDialog into composition below the Box.
        var showAddPopup by remember {
            mutableStateOf(false)
        }
        Box(modifier = Modifier.fillMaxSize()) {

            // The current value is read with no initial argument, so the list is held as a
            // StateFlow; a value that is none of Loading, Failure or Success draws nothing here.
            viewModel.timeTableList.collectAsState().value.let { timeTableList ->
                if (timeTableList is Resource.Loading)
                    FullScreenProgressbar()
                else if (timeTableList is Resource.Failure) {
                    // A failure whose errorMsgBody contains "204" shows a no-data message. Every
                    // other failure shows its errorMsgBody.
                    if (timeTableList.errorMsgBody.contains("204"))
                        onAPIFailed("No data for TimeTable ",false)
                    else
                        onAPIFailed(timeTableList.errorMsgBody)
                }
                else if (timeTableList is Resource.Success) {
                    // The published flag splits the items; !! throws NullPointerException if any
                    // item's ispublished is null. Each item lands in exactly one list: for
                    // example, three published and two unpublished items give lists of 3 and 2,
                    // while resultsList keeps all 5.
                    val publishList = timeTableList.result.filter { it.ispublished!! }
                    val unPublishList = timeTableList.result.filter { !it.ispublished!! }
                    val resultsList = timeTableList.result

                    // Remembered inside the Success branch, so it starts again at 0 whenever the
                    // list leaves Success, for instance when a reload emits Loading.
                    var selectedFilter by remember {
                        mutableStateOf(0)
                    }
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // onfilter toggles the index: 0 becomes 1, 1 becomes 0, and any other
                        // value becomes 1. How the index chooses among the three lists is decided
                        // inside TimeTableListContent.
                        TimeTableListContent(publishList, unPublishList,resultsList, selectedFilter,
                            onfilter = {
                                selectedFilter = if (selectedFilter == 1) 0 else 1
                            }, viewModel)
                    }
                }
            }

            // Declared after the list, so it draws on top of it, pinned 20 dp inside the
            // bottom-right corner of the Box.
            FloatingActionButton(
                onClick = {
                    showAddPopup = true
                },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(20.dp),
                content = { Icon(Icons.Filled.Add, "") }
            )

            viewModel.timeTableCreateResult.collectAsState().value.let {
                if (it is Resource.Loading)
                    Dialog(
                        onDismissRequest = TimeTableScreenCreateTimeTableNoop,
                        content = { CircularProgressIndicator() }
                    )
                else if (it is Resource.Success)
                    // Called directly during composition each time Success is observed, so a
                    // successful create shows nothing on this screen.
                    viewModel.resetTimeTableCreateResult()
                else if (it is Resource.Failure)
                    // Both helpers are called here: TimeTableScreenCreateTimeTableReset(viewModel)
                    // returns the dismiss callback, and the value returned by
                    // TimeTableScreenCreateTimeTableFailure(it) is itself invoked inside the
                    // dialog content.
                    Dialog(onDismissRequest = TimeTableScreenCreateTimeTableReset(viewModel), content = { TimeTableScreenCreateTimeTableFailure(it)() })
            }

            // Same Loading, Success and Failure handling as the create block, wired to the
            // timetable delete helpers and resetTimeTableDeleteResult.
            viewModel.timeTableDeleteResult.collectAsState().value.let {
                if (it is Resource.Loading)
                    Dialog(
                        onDismissRequest = TimeTableScreenDeleteTimeTableNoop,
                        content = { CircularProgressIndicator() }
                    )
                else if (it is Resource.Success)
                    viewModel.resetTimeTableDeleteResult()
                else if (it is Resource.Failure)
                    Dialog(onDismissRequest = TimeTableScreenDeleteTimeTableReset(viewModel), content = { TimeTableScreenDeleteTimeTableFailure(it)() })
            }

            // Same pattern for publishing, using resetTimeTablePublishResult on Success.
            viewModel.timeTablePublishResponse.collectAsState().value.let {
                if (it is Resource.Loading)
                    Dialog(
                        onDismissRequest = TimeTableScreenPublishTimeTableNoop,
                        content = { CircularProgressIndicator() }
                    )
                else if (it is Resource.Success)
                    viewModel.resetTimeTablePublishResult()
                else if (it is Resource.Failure)
                    Dialog(onDismissRequest = TimeTableScreenPublishTimeTableReset(viewModel), content = { TimeTableScreenPublishTimeTableFailure(it)() })
            }

            // Same pattern for attachment creation, using resetAttachmentCreateResult on Success.
            viewModel.attachmentCreate.collectAsState().value.let {
                if (it is Resource.Loading)
                    Dialog(
                        onDismissRequest = TimeTableScreenCreateAttachmentNoop,
                        content = { CircularProgressIndicator() }
                    )
                else if (it is Resource.Success)
                    viewModel.resetAttachmentCreateResult()
                else if (it is Resource.Failure)
                    Dialog(onDismissRequest = TimeTableScreenCreateAttachmentReset(viewModel), content = { TimeTableScreenCreateAttachmentFailure(it)() })
            }

            // Same pattern for attachment deletion, using resetAttachmentDeleteResult on Success.
            viewModel.attachmentDelete.collectAsState().value.let {
                if (it is Resource.Loading)
                    Dialog(
                        onDismissRequest = TimeTableScreenDeleteAttachmentNoop,
                        content = { CircularProgressIndicator() }
                    )
                else if (it is Resource.Success)
                    viewModel.resetAttachmentDeleteResult()
                else if (it is Resource.Failure)
                    Dialog(onDismissRequest = TimeTableScreenDeleteAttachmentReset(viewModel), content = { TimeTableScreenDeleteAttachmentFailure(it)() })
            }
        }
        // Sits outside the Box but inside AppTheme, so the popup still gets the theme; its
        // onDismiss clears the flag, which removes the popup from composition.
        if (showAddPopup) {
            AddTimeTablePopupDialog(viewModel, onDismiss = { showAddPopup = false })
        }
    }
}
