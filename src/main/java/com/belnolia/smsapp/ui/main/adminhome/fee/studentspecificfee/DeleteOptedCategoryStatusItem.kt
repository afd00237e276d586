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
 * List item for the state of the delete-opted-category request. It shows nothing while the state
 * is null, a progress bar while loading, and a message on failure. Its Success branch also depends
 * on the returned flag.
 */
internal class DeleteOptedCategoryStatusItem(
    private val deleteOptedOptionalCategory: State<Resource<Boolean>?>,
    private val viewModel: FeeViewModel,
    private val navController: NavController,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, itemIndex: Int) {
        // Runs unless the composer reports the item can be skipped
        if (itemIndex and 0x51 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    338582186,
                    itemIndex,
                    -1,
                    "com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee.SelectedStructureDetailsInfo.<anonymous>.<anonymous> (StructureDetailsInfo.kt:85)"
                )
            }
            val currentStatus = deleteOptedOptionalCategory.value
            // A null state means no delete has been requested, so nothing is emitted.
            if (currentStatus != null) {
                val requestStatus = currentStatus as Resource<Boolean>
                if (requestStatus is Resource.Failure) {
                    composer.startReplaceableGroup(1156276559)
                    // This is a substring match on the body. Any failure body containing "204" is
                    // shown as the no-data message.
                    if (requestStatus
                            .errorMsgBody.contains("204")
                    ) {
                        composer.startReplaceableGroup(1156276650)
                        onAPIFailed(
                            "No data for fee category",
                            false,
                            composer,
                            54,
                            0
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(1156276754)
                        // For example, description "Not Found" and code 404 give "structure(Not
                        // Found-404)".
                        onAPIFailed(
                            "structure(" +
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
                    composer.startReplaceableGroup(1156276886)
                    FullScreenProgressbar(composer, 0)
                    composer.endReplaceableGroup()
                } else if (requestStatus is Resource.Success) {
                    composer.startReplaceableGroup(1156277002)
                    // A Success with a false result does not leave the screen and is reported as a
                    // failure to remove the mapping.
                    if (requestStatus.result as Boolean) {
                        // The constant key runs the refresh and back navigation once per entry
                        // into this branch, not on every recomposition.
                        composer.startReplaceableGroup(1156277041)
                        // Refresh the fee state and leave the screen once the mapping is removed
                        LaunchedEffect(
                            "goBackafetrdeletion",
                            { viewModel.refreshState()
                                navController.popBackStack() },
                            composer,
                            70
                        )
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(1156277317)
                        onAPIFailed("removing mapping", false, composer, 6, 2)
                        composer.endReplaceableGroup()
                    }
                    composer.endReplaceableGroup()
                } else {
                    // Other states emit an empty group, keeping the group structure the same.
                    composer.startReplaceableGroup(1156277391)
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
