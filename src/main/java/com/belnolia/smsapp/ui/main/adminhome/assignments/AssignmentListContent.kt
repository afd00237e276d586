/*
 * Builds the lazy-list rows for the assignment screen: a subject row fed by the view model's
 * subject list, one card per loaded assignment, then empty, loading and error rows. The paginated
 * state supplies the items and flags. Showing the last item asks the view model for the next page,
 * and tapping a card opens that assignment's details route.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.assignments.AssignmentsItem
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.pagination.PaginationScreenState

/**
 * Passed as a lazy list's content lambda, so each invoke rebuilds all rows from the current state
 * snapshot.
 */
class AssignmentListContent(
    private val state: PaginationScreenState<AssignmentsItem>,
    private val viewModel: AssignmentEmpViewModel,
    private val navController: NavController
) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {
        listScope.item {
            // Reading the flow inside the item's composable makes this header recompose on each
            // emission; Failure and other states render nothing.
            when (val resource = viewModel.subjectList.collectAsState().value) {
                is Resource.Loading -> {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }

                is Resource.Success -> {
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp),
                        content = AssignmentSubjectRowContent(resource, viewModel)
                    )
                }

                is Resource.Failure -> {}

                else -> {}
            }
        }

        listScope.items(state.items.size) { index ->
            val assignment = state.items[index]

            // Request the next page once the last loaded item is shown
            if (index >= state.items.size - 1 && !state.endReached && !state.isLoading) {
                // The endReached and isLoading checks keep recompositions of the last item from
                // asking again while a page is loading; with 20 items, index 19 triggers it.
                viewModel.getNextPageItems()
            }

            AssignmentEmpCard(assignment) {
                // The id is appended after a slash, so id 42 gives the details route followed by
                // "/42".
                navController.navigate(AdminAppScreen.Assignments.Details.route + "/" + assignment.id)
            }
        }

        listScope.item {
            // Waiting until loading ends keeps the empty message from showing during the first
            // fetch.
            if (state.items.isEmpty() && !state.isLoading) {
                onAPIFailed("No Data available at this time", false)
            }
        }

        listScope.item {
            if (state.isLoading) {
                Spacer(Modifier.height(200.dp))
                FullScreenProgressbar()
            }
        }

        listScope.item {
            if (state.error != null) {
                // A "204" (no content) error is not reported to the user
                if (state.error?.contains("204") == false) {
                    onAPIFailed("Try Again Later...")
                }
            }
        }
    }
}
