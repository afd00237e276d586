/*
 * Renders one editor inside the edit-assignment dialog card, for the title, body or due date of
 * the assignment. The `from` string serves as both the heading and the selector for which editor
 * is shown. The three MutableStates belong to the caller: the editors write into them, and the
 * Update button's enabled check and EditAssignmentSubmitAction both read them. Cancel only calls
 * onDismiss. For any other `from` value, no editor is shown and Update stays disabled.
 */
package com.belnolia.smsapp.ui.main.adminhome.assignments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belnolia.smsapp.data.models.assignments.AssignmentsItem
import com.belnolia.smsapp.ui.common.DatePickerCommon
import com.belnolia.smsapp.ui.common.gallery.TextFieldDialog

/** Card content of the [EditAssignmentDialog]; edits the field of [item] named by [from]. */
@Composable
internal fun ColumnScope.EditAssignmentDialogContent(
    from: String,
    titleState: MutableState<String>,
    bodyState: MutableState<String>,
    dueState: MutableState<String>,
    onDismiss: () -> Unit,
    item: AssignmentsItem,
    viewModel: AssignmentEmpViewModel,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(10.dp)) {
        Text(
            text = from,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(modifier = Modifier.height(5.dp))
        HorizontalDivider()
        Spacer(modifier = Modifier.height(15.dp))
        // These three literals must match the ones in the enabled check further down, or an editor
        // would show with an Update button that never enables.
        when (from) {
            "Title" -> {
                // The lambda is remembered per titleState object, so recompositions reuse it. The
                // limit of 40 also appears in the counter below, so both must change together.
                TextFieldDialog(
                    label = "Title",
                    onTextChanged = remember(titleState) {
                        { value: String -> titleState.value = value }
                    },
                    value = titleState.value,
                    imeAction = ImeAction.Done,
                    textLimit = 40,
                )
                Spacer(modifier = Modifier.height(5.dp))
                // The counter is recomputed on each recomposition; for example, "Homework 3" shows
                // "10 / 40".
                Text(
                    text = "${titleState.value.length} / 40",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.Gray,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.titleSmall,
                )
            }

            "Body" -> {
                // Unlike the title, the body has no text limit and no counter.
                TextFieldDialog(
                    label = "Body",
                    onTextChanged = remember(bodyState) {
                        { value: String -> bodyState.value = value }
                    },
                    value = bodyState.value,
                    imeAction = ImeAction.Done,
                    maxLines = 4,
                )
            }

            "Due On" -> {
                // The stored due value carries a 9-character time suffix that the picker does not show
                val value = if (dueState.value == item.assignmentdueon) dueState.value.dropLast(9) else dueState.value
                // The handler is created once per dueState object. The picker text above is
                // trimmed only while dueState still equals item.assignmentdueon, so a 19-character
                // stored value shows its first 10 characters until a new date is picked.
                val onDateSelected = remember(dueState) { EditAssignmentDueChanged(dueState) }
                // A stored due value of 9 characters or fewer reaches the picker as an empty string.
                DatePickerCommon(value, "Due On", onDateSelected)
            }

            else -> {}
        }
        Spacer(modifier = Modifier.height(10.dp))
        // Both buttons use weight 1f, so they split the row width equally after the 10.dp spacer.
        Row(modifier = Modifier.fillMaxWidth()) {
            // Remembering per onDismiss keeps the same click lambda instance across
            // recompositions.
            val onCancel = remember(onDismiss) { { onDismiss() } }
            Button(
                onClick = onCancel,
                modifier = Modifier.weight(1.0f),
            ) {
                Text(text = "Cancel")
            }
            Spacer(modifier = Modifier.width(10.dp))
            // Unlike onCancel, this handler is rebuilt on every recomposition from the current
            // states.
            val submitClickHandler =
                EditAssignmentSubmitAction(from, viewModel, item, onDismiss, titleState, bodyState, dueState)
            // Saving is only allowed once the edited field is non-empty and differs from the stored value
            val enabled = when (from) {
                "Title" -> titleState.value.isNotEmpty() && titleState.value != item.title
                "Due On" -> dueState.value.isNotEmpty() && dueState.value != item.assignmentdueon
                "Body" -> bodyState.value.isNotEmpty() && bodyState.value != item.description
                else -> false
            }
            // Because the unedited due state equals the stored value, Update stays disabled until
            // a different date is chosen.
            Button(
                onClick = submitClickHandler,
                modifier = Modifier.weight(1.0f),
                enabled = enabled,
            ) {
                Text(text = "Update")
            }
        }
    }
}
