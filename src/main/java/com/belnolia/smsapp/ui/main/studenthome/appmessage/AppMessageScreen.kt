/*
 * Shows a student's app messages as a paged list with pull-to-refresh, inside the app theme. All
 * list data comes from the view model's appMessageState, and refresh status comes from
 * isRefreshing. When the last loaded card is composed, the screen asks for the next page. Pulling
 * down calls refreshPage. Tapping a card opens its details route.
 */
package com.belnolia.smsapp.ui.main.studenthome.appmessage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.appmessage.StudentAppMessageCommonCard
import com.belnolia.smsapp.ui.theme.AppTheme

@Composable
fun StudentAppMessageScreen(viewModel: StudentAppMessageViewModel , navController: NavController) {
    AppTheme {
        // The indicator follows the view model's isRefreshing value, not local state.
        val state = rememberPullRefreshState(refreshing = viewModel.isRefreshing.value, onRefresh = {
            viewModel.refreshPage()
        })
        
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // With reverseLayout, index 0 sits at the bottom, so the status items after the list
            // appear above the messages.
            LazyColumn(modifier = Modifier
                .fillMaxSize()
                .pullRefresh(state),reverseLayout = true) {
                
                // Only the count is passed here, and each item is read by index when it is
                // composed.
                items(viewModel.appMessageState.items.size) { index ->
                    val item = viewModel.appMessageState.items[index]
                    // Request the next page once the last loaded item is shown
                    if (index >= viewModel.appMessageState.items.size - 1
                        && !viewModel.appMessageState.endReached && !viewModel.appMessageState.isLoading) {
                        viewModel.getNextPageItems()
                    }
                    StudentAppMessageCommonCard(item) {
                        (navController.navigate(StudentAppScreen.AppMessage.Details.route+ "/"+item.id))
                    }
                }
                
                item {
                    // Checking isLoading keeps "No Data" from showing during the first load.
                    if (viewModel.appMessageState.items.isEmpty() && !viewModel.appMessageState.isLoading) {
                        onAPIFailed("No Data available at this time", false)
                    }
                }
                
                item {
                    if (viewModel.appMessageState.isLoading) {
                        Spacer(Modifier.height(200.dp))
                        FullScreenProgressbar()
                    }
                }
                
                item {
                    if (viewModel.appMessageState.error != null) {
                        // An error whose text contains "204" shows nothing, so only other errors
                        // show the retry message.
                        if (!viewModel.appMessageState.error!!.contains("204")){
                            onAPIFailed("Try Again Later...")
                        }
                    }
                }
            }
            
            // It is drawn after the list in the Box, so it sits on top.
            PullRefreshIndicator(refreshing = viewModel.isRefreshing.value, state = state, modifier = Modifier.align(Alignment.TopCenter))
        }
    }
}
