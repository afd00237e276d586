package com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.LaunchedEffect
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
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, itemIndex: Int) {
        // Runs unless the composer reports the item can be skipped
        if (itemIndex and 0x51 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -254906485,
                    itemIndex,
                    -1,
                    "com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee.SelectedStructureDetailsInfo.<anonymous>.<anonymous> (StructureDetailsInfo.kt:60)"
                )
            }
            val currentStatus = addOptedOptionalCategory.value
            // A null state means no request has been made yet, so the item emits nothing.
            currentStatus?.let {
                val requestStatus =
                    currentStatus as Resource<Boolean>
                if (requestStatus is Resource.Failure) {
                    // Each branch opens its own keyed group, so a change of state replaces the
                    // previous branch's UI rather than reusing its slots.
                    composer.startReplaceableGroup(1156275646)
                    // This is a substring match on the body text. Any body containing "204" gets
                    // the no-data message instead of the code.
                    if (requestStatus
                            .errorMsgBody.contains("204")
                    ) {
                        composer.startReplaceableGroup(1156275737)
                        onAPIFailed(
                            "No data for fee category",
                            false,
                            composer,
                            54,
                            0
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(1156275841)
                        // For example, description "Not Found" and code 404 give "Fee category(Not
                        // Found-404)".
                        onAPIFailed(
                            "Fee category(" +
                                    requestStatus
                                        .errorCodeDescription +
                                    '-' +
                                    requestStatus
                                        .errorCode +
                                    ')',
                            false, composer, 0, 2
                        )
                        composer.endReplaceableGroup()
                    }
                    composer.endReplaceableGroup()
                } else if (requestStatus == Resource.Loading) {
                    composer.startReplaceableGroup(1156275976)
                    FullScreenProgressbar(composer, 0)
                    composer.endReplaceableGroup()
                } else if (requestStatus is Resource.Success) {
                    // The effect key is a constant, so the effect runs once when this branch
                    // enters composition. It does not run again on later recompositions while the
                    // state stays Success.
                    composer.startReplaceableGroup(1156276092)
                    // Refresh the fee state and leave the screen once the category is added
                    LaunchedEffect(
                        "goBackafetrsucess",
                        { viewModel.refreshState()
                            navController.popBackStack() },
                        composer,
                        70
                    )
                    composer.endReplaceableGroup()
                } else {
                    // Other states emit an empty group, so the group structure stays the same
                    // across recompositions.
                    composer.startReplaceableGroup(1156276331)
                    composer.endReplaceableGroup()
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
