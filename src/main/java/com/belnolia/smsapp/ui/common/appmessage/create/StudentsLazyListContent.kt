/*
 * Adds one white elevated card per selected student to a lazy column, then a full-width button
 * below them. The button's click passes the message, the view model and the shared selection state
 * to a handler.
 */
package com.belnolia.smsapp.ui.common.appmessage.create

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.data.models.appmessage.AppMessageItem
import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo
import com.belnolia.smsapp.ui.common.appmessage.AppMessageViewModel

/**
 * Keeps the caller's selection state object rather than its value, so the click handler gets the
 * same state the list reads.
 */
internal class StudentsLazyListContent(
    private val selectedStudentsList: MutableState<List<StudentShortInfo>?>,
    private val msg: AppMessageItem,
    private val viewModel: AppMessageViewModel,
) {
    /**
     * Call inside a lazy column's content block. The student items go first and the button last,
     * so the button comes after every card, even with no selection.
     */
    operator fun invoke( lazyColumn: LazyListScope) {
        // Works on a copy of the current selection; a missing selection shows no cards.
        lazyColumn.items(selectedStudentsList.value?.toList() ?: emptyList()) { student ->
            Card(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 5.dp),
                    colors =
                            CardDefaults.cardColors(
                                    containerColor = Color.White
                            ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
            ) { StudentCardContent(student) }
        }

        // A single trailing item gives exactly one button, whatever the list length.
        lazyColumn.item {
            Button(
                    onClick = {
                        onStudentsButtonClick(
                                msg,
                                viewModel,
                                selectedStudentsList
                        )
                    },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
                    content = ComposableSingletonsAppMessageStudentsScreenKt.updateButtonContent
            )
        }
    }
}
