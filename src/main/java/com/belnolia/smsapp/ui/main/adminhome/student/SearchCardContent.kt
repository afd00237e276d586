/*
 * Wraps the search text field in a full-width Card with 30dp elevation for use inside a Column. It
 * passes the shared query state, the view model and the clear-icon flag straight through to
 * SearchTextFieldContent.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchViewModel

@Composable
internal fun ColumnScope.SearchCardContent(
    query: MutableState<String>,
    viewModel: StudentSearchViewModel,
    showClearIcon: MutableState<Boolean>
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        elevation = 30.dp,
        content = { SearchTextFieldContent(query, viewModel, showClearIcon) }
    )
}
