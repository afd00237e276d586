/*
 * Shows a full-width Confirm button in a lazy list item that hands the current student selection
 * to a callback.
 */
package com.belnolia.smsapp.ui.common.appmessage

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.belnolia.smsapp.data.models.appmessage.StudentShortInfo

@Composable
internal fun LazyItemScope.StudentSpecificConfirmItem(
    onConfirm: (List<StudentShortInfo>) -> Unit,
    selectedStudentList: MutableState<List<StudentShortInfo>>
) {
    // The value is read when the button is clicked, not when it is composed, so the newest
    // selection is sent; remember keeps one lambda until either input changes.
    val onClick = remember(onConfirm, selectedStudentList) { { onConfirm(selectedStudentList.value) } }
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(text = "Confirm") }
}
