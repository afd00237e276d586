package com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel

/**
 * List item for the state of the add-opted-category request. It shows nothing while the state is
 * null, a progress bar while loading, and a message on failure. On success it refreshes the view
 * model and leaves the screen.
 */
internal class AddOptedCategoryStatusItem(
    private val addOptedOptionalCategory: State<Resource<Boolean>?>,
    private val viewModel: FeeViewModel,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // A null state means no request has been made yet, so the item emits nothing.
        when (val requestStatus = addOptedOptionalCategory.value) {
            is Resource.Failure -> {
                // This is a substring match on the body text. Any body containing "204" gets the
                // no-data message instead of the code.
                if (requestStatus.errorMsgBody.contains("204")) {
                    onAPIFailed("No data for fee category", false)
                } else {
                    // For example, description "Not Found" and code 404 give "Fee category(Not
                    // Found-404)".
                    onAPIFailed(
                        "Fee category(" + requestStatus.errorCodeDescription + '-' +
                                requestStatus.errorCode + ')'
                    )
                }
            }

            Resource.Loading -> {
                FullScreenProgressbar()
            }

            is Resource.Success -> {
                // The effect key is a constant, so the effect runs once when this branch enters
                // composition. It does not run again on later recompositions while the state
                // stays Success.
                // Refresh the fee state and leave the screen once the category is added
                LaunchedEffect("goBackafetrsucess") {
                    viewModel.refreshState()
                    navController.popBackStack()
                }
            }

            null -> {}
        }
    }
}
