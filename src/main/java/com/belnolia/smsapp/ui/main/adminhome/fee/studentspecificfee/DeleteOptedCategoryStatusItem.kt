/*
 * Shows the status of a request that removes an opted optional fee category as one lazy-list item.
 * It reads the shared State on every recomposition, so the branch shown follows what the view
 * model publishes: a failure message, a full-screen progress bar while loading, or on success a
 * one-time refresh and back navigation.
 */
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

internal class DeleteOptedCategoryStatusItem(
    private val deleteOptedOptionalCategory: State<Resource<Boolean>?>,
    private val viewModel: FeeViewModel,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        when (val requestStatus = deleteOptedOptionalCategory.value) {
            is Resource.Failure -> {
                // This is a substring test: any failure body containing "204" gets the no-data
                // message, and others show description and code, e.g. "Not Found" with 404 gives
                // "structure(Not Found-404)".
                if (requestStatus.errorMsgBody.contains("204")) {
                    onAPIFailed("No data for fee category", false)
                } else {
                    onAPIFailed(
                        "structure(" + requestStatus.errorCodeDescription + '-' +
                                requestStatus.errorCode + ')'
                    )
                }
            }

            Resource.Loading -> {
                FullScreenProgressbar()
            }

            is Resource.Success -> {
                // A Success carrying false counts as a failed removal and does not navigate back.
                if (requestStatus.result) {
                    // The constant key runs the refresh and back navigation once per entry into
                    // this branch, not on every recomposition.
                    // Refresh the fee state and leave the screen once the mapping is removed
                    LaunchedEffect("goBackafetrdeletion") {
                        viewModel.refreshState()
                        navController.popBackStack()
                    }
                } else {
                    onAPIFailed("removing mapping")
                }
            }

            null -> {}
        }
    }
}
