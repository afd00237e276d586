/*
 * Shows the notification history from the view model's state as a scrolling list that loads more
 * pages as it scrolls. Each row checks whether it is the last loaded item and may ask the view
 * model for the next page. A separate trailing row shows a progress indicator while a load is
 * running.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.historylist

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.belnolia.smsapp.data.models.notificationhistory.NotificationHistoryItem
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.notificationhistory.NotificationCard
import com.belnolia.smsapp.ui.main.adminhome.notification.home.NotificationHomeViewModel

@Composable
fun NotificationHistory(viewModel: NotificationHomeViewModel, navController: NavController) {
    val state = viewModel.state

    LazyColumn(modifier = Modifier
        .fillMaxSize(),
    ){
        items(state.items.size) { item ->
            val notification = state.items[item]
            // Request the next page once the last loaded item is shown
            if (item >= state.items.size - 1
                && !state.endReached
                && !state.isLoading
            ) {
                viewModel.loadNextItems()
            }

        NotificationCard(notificationItem = notification as NotificationHistoryItem, onClick ={
        } )
              }

        // Placed after the items, so the indicator shows below the loaded notifications.
        item {
            if (state.isLoading) {
              FullScreenProgressbar()
            }
        }

        item {
            if (state.error != null) {
            }
        }
    }
}
