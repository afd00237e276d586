/*
 * Shows a paged list of notifications taken from the view model's state, and asks the view model
 * for the next page when the last row comes into view. While a page is loading, a progress
 * indicator appears after the items. Tapping a card opens a screen chosen by its tag and link
 * type, but only when callFrom is 1.
 */
package com.belnolia.smsapp.ui.common.notification.notificationhistory

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.notification.NotificationViewModel
import com.belnolia.smsapp.ui.common.notificationhistory.NotificationCard

/**
 * Taps do nothing unless callFrom equals 1.
 */
@Composable
fun NotificationListScreen(
    navController: NavController,
    viewModel: NotificationViewModel,
    callFrom:Int
) {

    val state = viewModel.state
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Items are built by index so each position can be compared with the list size for paging.
        items(state.items.size) { i ->
            val item = state.items[i]
            // Request the next page once the last item is shown
            if (i >= state.items.size - 1 && !state.endReached && !state.isLoading) {
                // The endReached and isLoading checks stop recomposition from sending repeat
                // requests: with 20 items, showing index 19 calls this once, while isLoading is
                // false.
                viewModel.loadNextItems()
            }
            NotificationCard(item) {
                if(callFrom==1){
                    // Tags other than 8, 9, 2 and 4 leave the screen unchanged on tap.
                    if (item.tagid.toInt() == 8) {
                        navController.navigate(StudentAppScreen.AppMessage.Dashboard.route)
                    } else if (item.tagid.toInt() == 9) {
                        navController.navigate(StudentAppScreen.Fee.Home.route)
                    } else if (item.tagid.toInt() == 2) {
                        // Uppercasing makes the match ignore case, so "audio" and "Audio" both
                        // open the audio notice; other links under tag 2 do nothing.
                        if (item.navapplink.toString().uppercase() == "AUDIO") {
                            navController.navigate(StudentAppScreen.Notice.AudioNotice.route)
                        } else if (item.navapplink.toString().uppercase() == "SIMPLE") {
                            navController.navigate(StudentAppScreen.Notice.SimpleNotice.route)
                        }
                    }else if(item.tagid.toInt()==4){

                        if (item.navapplink.toString().uppercase() == "IMAGE") {
                            navController.navigate(StudentAppScreen.Gallery.Home.route)
                        } else if (item.navapplink.toString().uppercase() == "VIDEO") {
                            navController.navigate(StudentAppScreen.Gallery.VideoHome.route)
                        }
                    }
                }

            }
        }

        // This row follows every item, so the indicator shows at the end of the list while a page
        // loads.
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
