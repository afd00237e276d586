/*
 * Shows the admin's leave list with a filter row, a dashboard summary and an endlessly scrolling
 * list of leave entries, all driven by the view model. Choosing a filter in the popup or clearing
 * it resets the view model's pager, writes the leave type and category values, re-initialises the
 * pager, then requests the first page and the dashboard again. The dashboard's four status cards
 * re-query the list through the view model's refreshPage. The screen keeps only local UI state
 * (popup visibility, clear-icon visibility and the filter label); the leave data, status and
 * paging state live in the view model.
 */
package com.belnolia.smsapp.ui.main.adminhome.leave

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.leave.LeaveInfoItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.ledger.home.FilterRowCard
import com.belnolia.smsapp.ui.main.adminhome.leave.componenets.AdminLeaveFilterPopupScreen
import com.belnolia.smsapp.ui.main.adminhome.leave.componenets.AdminLeaveListItemCard
import com.belnolia.smsapp.ui.main.adminhome.leave.componenets.AdminLeaveTopCard
import com.belnolia.smsapp.ui.main.adminhome.leave.componenets.TopCardComponent
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Takes the navigation controller only to pass it on to each list item card.
 */
@Composable
fun AdminLeaveScreen(viewModel: AdminLeaveViewModel, navController: NavController) {
    AppTheme {
        // True while the filter popup is shown; the filter row sets it and the popup's dismiss
        // callback flips it back.
        val isFilterClicked = remember {
            mutableStateOf(false)
        }

        // Set to true when the filter row is tapped, but it is recomputed from the filter label on
        // every composition further down. So the clear icon only stays visible once a filter other
        // than "All Leaves" has been chosen.
        val isFilterCloseEnabled = remember {
            mutableStateOf(false)
        }

        // Label shown in the filter row. The exact text "All Leaves" means no filter is applied,
        // and the clear-icon check compares against this same literal.
        val filterMsg = remember {
            mutableStateOf("All Leaves")
        }

        // Read on each composition. Its items, endReached, isLoading and error fields decide what
        // the list, spinner and messages below show.
        val pagingState = viewModel.leaveState

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Spacer(modifier = Modifier.width(5.dp))
                // Clearing undoes the filter the same way the popup applies one, but also resets
                // the status to 0. The empty type and category values and the status are written
                // after resetPager and before initializePager, so the page and dashboard requests
                // that follow run with them.
                if (isFilterCloseEnabled.value) {
                    Icon(
                        Icons.Default.Clear, "",
                        modifier = Modifier.clickable {
                            isFilterCloseEnabled.value = false
                            filterMsg.value = "All Leaves"
                            viewModel.resetPager()
                            viewModel.leaveType.value = ""
                            viewModel.leaveCatId.value = ""
                            viewModel.setStatus(0)
                            viewModel.initializePager()
                            viewModel.getNextPageItems()
                            viewModel.getLeaveDashboard()

                        },
                        tint = mainColor
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                }
                // The trailing lambda runs when the filter row is tapped: it opens the popup and
                // enables the clear icon.
                FilterRowCard(filterMsg.value) {
                    isFilterClicked.value = true
                    isFilterCloseEnabled.value = true
                }
            }
            if (isFilterClicked.value) {
                AdminLeaveFilterPopupScreen(viewModel,
                    {
                        // Only reachable while the popup is shown, so this toggle always sets the
                        // flag to false and hides the popup.
                        isFilterClicked.value = !isFilterClicked.value
                    },
                    { id, catId, fmsg ->
                        filterMsg.value = fmsg
                        viewModel.resetPager()
                        viewModel.leaveType.value = id
                        viewModel.leaveCatId.value = catId
                        viewModel.initializePager()
                        viewModel.getNextPageItems()
                        viewModel.getLeaveDashboard()

                    }
                )
            }

            // The clear icon shows only while a filter is applied
            isFilterCloseEnabled.value = filterMsg.value != "All Leaves"

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                //show top card
                item {
                    // Collects the dashboard flow as state, so this header item recomposes
                    // whenever the view model emits a new Resource.
                    when (val leaveDashboard =
                        viewModel.leaveDashboard.collectAsState().value) {
                        is Resource.Loading -> {
                            Spacer(modifier = Modifier.height(20.dp))
                            CircularProgressIndicator()
                        }
                        is Resource.Failure -> {
                            // A failure whose message contains "204" is treated as an empty result
                            // and shows a fixed "No data" message with false as the second
                            // argument. Any other failure shows the raw error text.
                            if (leaveDashboard.errorMsgBody.contains("204"))
                                onAPIFailed("No data for leave", false)
                            else onAPIFailed(leaveDashboard.errorMsgBody)
                        }
                        is Resource.Success -> {

                            AdminLeaveTopCard(leaveDashboard.result)

                            //cards
                            val total =
                                leaveDashboard.result.approved + leaveDashboard.result.pending +
                                        leaveDashboard.result.revoked + leaveDashboard.result.rejected


                            Column(modifier = Modifier.fillMaxWidth()) {
                                Spacer(modifier = Modifier.height(5.dp))
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 5.dp),
                                    horizontalArrangement = Arrangement.SpaceAround,
                                    verticalAlignment = Alignment.Top
                                ){
                                    // Each card gets its own status number (Pending 1, Approved 2,
                                    // Rejected 3, Revoked 4), is marked selected when it matches
                                    // viewModel.getStatus(), and shares the row with a weight of
                                    // 0.45.
                                    TopCardComponent(
                                        viewModel.getStatus() == 1,
                                        Modifier.weight(0.45f),
                                        1,
                                        "Pending",
                                        leaveDashboard.result.pending,
                                        total
                                    ) {
                                        // Tapping the card that is already selected calls
                                        // refreshPage with no argument. Tapping any other card
                                        // passes this card's status number. The other three cards
                                        // follow the same rule with their own numbers.
                                        if (viewModel.getStatus() == 1) viewModel.refreshPage()
                                        else viewModel.refreshPage(1)
                                    }
                                    TopCardComponent(
                                        viewModel.getStatus() == 2,
                                        Modifier.weight(0.45f),
                                        2,
                                        "Approved",
                                        leaveDashboard.result.approved,
                                        total
                                    ) {
                                        if (viewModel.getStatus() == 2) viewModel.refreshPage()
                                        else viewModel.refreshPage(2)
                                    }
                                }
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 5.dp),
                                    horizontalArrangement = Arrangement.SpaceAround,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    TopCardComponent(
                                        viewModel.getStatus() == 3,
                                        Modifier.weight(0.45f),
                                        3,
                                        "Rejected",
                                        leaveDashboard.result.rejected,
                                        total
                                    ) {
                                        if (viewModel.getStatus() == 3) viewModel.refreshPage()
                                        else viewModel.refreshPage(3)
                                    }
                                    TopCardComponent(
                                        viewModel.getStatus() == 4,
                                        Modifier.weight(0.45f),
                                        4,
                                        "Revoked",
                                        leaveDashboard.result.revoked,
                                        total
                                    ) {
                                        if (viewModel.getStatus() == 4) viewModel.refreshPage()
                                        else viewModel.refreshPage(4)
                                    }
                                }
                                Spacer(modifier = Modifier.height(5.dp))
                            }
                            //cards

                            Spacer(modifier = Modifier.height(5.dp))
                        }
                        else -> {}
                    }
                }
                //top card end

                //list start
                items(pagingState.items.size) {
                    // Each paged item is cast to LeaveInfoItem before it is rendered.
                    val item = pagingState.items[it] as LeaveInfoItem
                    // Requests the next page while the last loaded item is being composed, as long
                    // as more pages remain and no load is in progress. With 10 items, composing
                    // index 9 triggers the request; a second request is not made until isLoading
                    // clears.
                    if (it >= pagingState.items.size - 1 && !pagingState.endReached && !pagingState.isLoading) {
                        viewModel.getNextPageItems()
                    }

                    AdminLeaveListItemCard(item, viewModel,navController)
                }
                item {
                    // The "no data" message is shown only while a filter is applied, the list is
                    // empty and nothing is loading. An unfiltered empty list shows nothing here.
                    if (isFilterCloseEnabled.value && pagingState.items.isEmpty() && !pagingState.isLoading) {
                        onAPIFailed("No Data available at this time", false)
                    }
                }
                item {
                    if (pagingState.isLoading) {
                        // The 200 dp spacer pushes the progress bar below the header cards while a
                        // page loads.
                        Spacer(modifier = Modifier.height(200.dp));FullScreenProgressbar()
                    }
                }
                item {
                    // Paging errors containing "204" are skipped like the dashboard's. Any other
                    // error shows a generic retry message.
                    if (pagingState.error != null && !pagingState.error!!.contains("204"))
                        onAPIFailed("Try Again Later...")
                }
            }
        }
    }

}
