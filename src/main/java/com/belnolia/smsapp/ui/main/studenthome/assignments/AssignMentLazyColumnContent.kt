/*
 * Fills a LazyColumn with one card per loaded assignment, then three extra slots for the empty
 * message, the loading spinner and the error message, all read from the shared pagination state.
 * Reaching the final row asks the view model for the next page. Tapping a card opens the details
 * screen for that item's id.
 */
package com.belnolia.smsapp.ui.main.studenthome.assignments

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.belnolia.smsapp.data.models.assignments.AssignmentsItem
import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.pagination.PaginationScreenState

/**
 * Builds the assignment list from pagination state.
 */
class AssignMentLazyColumnContent(private val state: PaginationScreenState<AssignmentsItem>,private val viewModel:StudentsAssignmentsViewModel,private val navController: NavController): (LazyListScope)-> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.items(state.items.size) { index ->
            val item = state.items[index]
            // Load the next page once the last item is shown
            if (index >= state.items.size - 1 && !state.endReached && !state.isLoading) {
                viewModel.getNextPageItems()
            }
            SampleAssignmentCard(item = item){
                // The id is appended as a path segment after a slash on the details route.
                navController.navigate(StudentAppScreen.Assignment.AssignmentsDetails.route+"/"+item.id)
            }
        }
        lazyColumn.item {
            // The not-loading check keeps the empty message from showing beside the spinner.
            if(state.items.isEmpty() && !state.isLoading){
                onAPIFailed(callingfrom = "No Data available at this time", false)
            }
        }
        lazyColumn.item {
            if(state.isLoading){
                // Pushes the progress bar 200dp down from the list content above it.
                Spacer(modifier = Modifier.height(200.dp))
                FullScreenProgressbar()
            }
        }
        lazyColumn.item {
            // No message is shown when the error text contains "204".
            state.error?.let { error ->
                if(!error.contains("204")) {
                    onAPIFailed(callingfrom = "Try Again Later...")
                }
            }
        }
    }
}
