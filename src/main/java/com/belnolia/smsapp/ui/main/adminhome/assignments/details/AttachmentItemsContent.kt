/*
 * Fills a lazy grid with one card per attachment of the given assignment. Each card gets its
 * 1-based position, a DownloadAttachmentAction and a SelectAttachmentForDelete built for the same
 * index, so all three refer to the attachment that card shows.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments.details

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.data.models.assignments.AssignmentsItem
import com.belnolia.smsapp.ui.common.appmessage.create.AttachmentCommonCard
import com.belnolia.smsapp.ui.main.adminhome.assignments.AssignmentEmpViewModel

private class AttachmentItemsContent(
    private val assignment: AssignmentsItem,
    private val viewModel: AssignmentEmpViewModel,
    private val isDeleteAttachmentState: MutableState<Boolean>,
    private val selectedItemIdState: MutableState<Int>,
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyGridScope: LazyGridScope) {
        // The count comes from orEmpty, so null attachments produce zero items and the non-null
        // assertion below never runs. Each card reads the list again when it renders, so the list
        // must still hold that index.
        lazyGridScope.items(
            count = assignment.attachments.orEmpty().size,
            itemContent = { index ->
                AttachmentCommonCard(
                    index + 1,
                    assignment.attachments!![index],
                    DownloadAttachmentAction(viewModel, assignment, index),
                    SelectAttachmentForDelete(
                        assignment,
                        index,
                        isDeleteAttachmentState,
                        selectedItemIdState,
                    ),
                )
            },
        )
    }
}
