/*
 * Builds the leave screen: a header card, a row of four status cards that show dashboard counts
 * and act as a toggle filter, a paged list of leave entries, and a floating button that opens an
 * apply dialog. The dashboard and the apply result come from the view model as collected flows,
 * while leaveState is read directly and decides the paging, empty, loading and error rows of the
 * list. The chosen filter is kept locally in selectedFilter and passed to the view model through
 * refreshPage. After a successful apply, a one-shot effect clears the apply result, closes the
 * dialog, rebuilds the pager with status 0, clears the local filter and loads the first page
 * again.
 */
package com.belnolia.smsapp.ui.common.leave

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.leave.LeaveDashboard
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.StudentTopCard
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.theme.AppTheme

/**
 * Apart from selectedFilter, all state the screen shows is read from viewModel, and the whole tree
 * is wrapped in AppTheme.
 */
@Composable
fun LeaveScreen(
    navController: NavController,
    viewModel: LeaveViewModel,
) {
    AppTheme(
        content = {
            val leaveState = viewModel.leaveState

            // 0 means no status filter; tapping the selected card again clears it
            var selectedFilter by remember {
                // The value survives recomposition through remember; it only ever holds 0 to 4,
                // matching the status numbers passed to the cards.
                mutableStateOf(0)
            }

            Box(modifier = Modifier.fillMaxSize()) {
                // The Column holds the header and the list, while the floating button and the
                // dialogs are later children of the same Box, so they are drawn over the list.
                Column(modifier = Modifier.fillMaxSize()) {

                    StudentTopCard(
                        headline = "Leave Information",
                        color = Color(0xFFF3F3F3),
                        imageId = R.drawable.img_student_leave_header
                    )

                    // The rows always appear in this order: the dashboard row, one row per leave
                    // entry, the empty message, the loading spinner and the error message.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        item {
                            // Collecting inside the first item means a new dashboard value is read
                            // right where the status cards are drawn.
                            val leaveDashboardValue =
                                viewModel.leaveDashboard.collectAsState()

                            // Loading shows a spinner and Success draws the cards. Failure shows a
                            // non-error message only when the body mentions "204", and any other
                            // failure or state leaves this item blank.
                            when (leaveDashboardValue.value) {
                                is Resource.Loading -> {
                                    Spacer(modifier = Modifier.height(20.dp))
                                    CircularProgressIndicator()
                                }

                                is Resource.Success -> {
                                    // The cast is needed because the when subject is the State
                                    // value getter, not a stable local, so Kotlin cannot
                                    // smart-cast it.
                                    val result =
                                        (leaveDashboardValue.value as Resource.Success<LeaveDashboard>).result
                                    Spacer(modifier = Modifier.height(10.dp))
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 10.dp, vertical = 5.dp),
                                        horizontalArrangement = Arrangement.SpaceAround,
                                        verticalAlignment = Alignment.Top,
                                    ) {
                                        // Each card toggles. Tapping an unselected card calls
                                        // refreshPage with its own status and selects it, and
                                        // tapping the selected card calls refreshPage with no
                                        // argument and goes back to 0. For example, with Pending
                                        // selected (1), tapping Approved gives refreshPage(2) and
                                        // filter 2, and tapping Approved again gives refreshPage()
                                        // and filter 0. All four cards share weight 0.2f, so they
                                        // split the row width equally after the spacers.
                                        StudentLeaveTopCardCommon(
                                            isSelected = selectedFilter == 1,
                                            modifier = Modifier.weight(0.2f),
                                            status = 1,
                                            count = result.pending,
                                            label = "Pending",
                                            onClick = {
                                                if (selectedFilter == 1) {
                                                    // The no-argument call goes with resetting the
                                                    // filter to 0, so these two lines must change
                                                    // together.
                                                    viewModel.refreshPage()
                                                    selectedFilter = 0
                                                } else {
                                                    viewModel.refreshPage(1)
                                                    selectedFilter = 1
                                                }
                                            },
                                        )
                                        Spacer(modifier = Modifier.width(5.dp))
                                        // Same toggle as Pending, with status 2.
                                        StudentLeaveTopCardCommon(
                                            isSelected = selectedFilter == 2,
                                            modifier = Modifier.weight(0.2f),
                                            status = 2,
                                            count = result.approved,
                                            label = "Approved",
                                            onClick = {
                                                if (selectedFilter == 2) {
                                                    viewModel.refreshPage()
                                                    selectedFilter = 0
                                                } else {
                                                    viewModel.refreshPage(2)
                                                    selectedFilter = 2
                                                }
                                            },
                                        )
                                        Spacer(modifier = Modifier.width(5.dp))
                                        // Same toggle, with status 3.
                                        StudentLeaveTopCardCommon(
                                            isSelected = selectedFilter == 3,
                                            modifier = Modifier.weight(0.2f),
                                            status = 3,
                                            count = result.rejected,
                                            label = "Rejected",
                                            onClick = {
                                                if (selectedFilter == 3) {
                                                    viewModel.refreshPage()
                                                    selectedFilter = 0
                                                } else {
                                                    viewModel.refreshPage(3)
                                                    selectedFilter = 3
                                                }
                                            },
                                        )
                                        Spacer(modifier = Modifier.width(5.dp))
                                        // Same toggle, with status 4.
                                        StudentLeaveTopCardCommon(
                                            isSelected = selectedFilter == 4,
                                            modifier = Modifier.weight(0.2f),
                                            status = 4,
                                            count = result.revoked,
                                            label = "Revoked",
                                            onClick = {
                                                if (selectedFilter == 4) {
                                                    viewModel.refreshPage()
                                                    selectedFilter = 0
                                                } else {
                                                    viewModel.refreshPage(4)
                                                    selectedFilter = 4
                                                }
                                            },
                                        )
                                    }
                                    Spacer(modifier = Modifier.height(5.dp))
                                }

                                is Resource.Failure -> {
                                    val errorMsgBody =
                                        (leaveDashboardValue.value as Resource.Failure).errorMsgBody
                                    // This is a substring check, so any error body that contains
                                    // "204" anywhere counts as "no data" and is shown as a
                                    // non-error message.
                                    if (errorMsgBody.contains("204")) {
                                        onAPIFailed(callingfrom = "No data for Leave ", isError = false)
                                    }
                                }

                                else -> {}
                            }
                        }

                        // Rendering the last row asks for the next page. With 10 items, index 9
                        // passes 9 >= 9. The endReached and isLoading checks skip the request once
                        // the end is reached or while a load is running.
                        items(leaveState.items.size) { i ->
                            val item = leaveState.items[i]
                            if (i >= leaveState.items.size - 1 && !leaveState.endReached && !leaveState.isLoading) {
                                viewModel.getNextPageItems()
                            }
                            // Each row is drawn after the paging check, so the last entry still
                            // appears while the next page is being requested.
                            StudentLeaveListCommonItem(item)
                        }

                        item {
                            // The empty message needs both no items and no load in progress, so it
                            // stays hidden while the first page is loading.
                            if (leaveState.items.isEmpty() && !leaveState.isLoading) {
                                onAPIFailed(
                                    callingfrom = "No Data available at this time",
                                    isError = false
                                )
                            }
                        }

                        item {
                            // The spinner is placed after the entries, and the 200 dp spacer
                            // pushes it well below them.
                            if (leaveState.isLoading) {
                                Spacer(modifier = Modifier.height(200.dp))
                                FullScreenProgressbar()
                            }
                        }
                        item {
                            // Errors that mention "204" are left out here. When the list is empty,
                            // such a case is covered by the empty-state row above, and any other
                            // error shows the generic retry message.
                            if (leaveState.error != null && !leaveState.error.contains("204")) {
                                onAPIFailed(
                                    callingfrom = "Try Again Later..."
                                )
                            }
                        }
                    }
                }

                // The button sits at the bottom end of the Box over the list, and opening the
                // apply flow is left to onAddClick.
                FloatingActionButton(
                    onClick = {
                        viewModel.onAddClick()
                    },
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 20.dp, bottom = 20.dp),
                    content = {
                        Icon(
                            imageVector = Icons.Default.Add,
                            contentDescription = "null"
                        )
                    }
                )

                // isDialogShown is read straight from the view model. Both dismissing and
                // completing the dialog only call onDismissDialog, so closing and finishing behave
                // the same here.
                if (viewModel.isDialogShown) {
                    CustomDialog(
                        viewModel = viewModel,
                        onDismiss = {
                            viewModel.onDismissDialog()
                        },
                        onComplete = {
                            viewModel.onDismissDialog()
                        }
                    )
                }

                // The apply result decides which overlay shows: a blocking progress dialog while
                // loading, the dialog closing on failure, and a list reload on success.
                val applyLeaveValue = viewModel.applyLeaveResult.collectAsState()

                when (applyLeaveValue.value) {
                    is Resource.Failure -> {
                        // A failed apply only closes the dialog, and no error message is shown in
                        // this branch.
                        viewModel.onDismissDialog()
                    }

                    is Resource.Loading -> {
                        // onDismissRequest is empty, so a back press or an outside tap cannot
                        // close this progress dialog while the apply request runs.
                        Dialog(
                            onDismissRequest = {},
                            content = {
                                Column(
                                    modifier = Modifier.fillMaxSize(),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    CircularProgressIndicator()
                                    Spacer(modifier = Modifier.height(10.dp))
                                    Text(
                                        text = "Just a moment...",
                                        style = TextStyle(fontSize = 12.sp),
                                    )
                                    Spacer(modifier = Modifier.height(20.dp))
                                }
                            }
                        )
                    }

                    is Resource.Success -> {
                        // With the constant key, the effect runs once each time the Success branch
                        // enters composition. After the result moves off Success the effect leaves
                        // composition, so a later success starts it again.
                        LaunchedEffect(key1 = true) {
                            // The apply result is cleared first, so the screen stops composing the
                            // Success branch before the reload starts.
                            viewModel.resetApplyLeaveResult()
                            viewModel.onDismissDialog()
                            // The pager is reset before status and initialization, so the rebuilt
                            // pager starts from the unfiltered status.
                            viewModel.resetPager()
                            // 0 is the same "no filter" value that selectedFilter uses, so the
                            // view model and the cards agree after the reload.
                            viewModel.status.value = 0
                            viewModel.initializePager()
                            selectedFilter = 0
                            // The first page is requested explicitly, because the list's last-row
                            // trigger only fires once rows exist.
                            viewModel.getNextPageItems()
                        }
                    }

                    else -> {}
                }
            }
        }
    )
}
