package com.belnolia.smsapp.ui.main.adminhome.globalsearch

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchViewModel

/**
 * The clear button of the search field, shown while the query is not empty. Clearing empties the
 * query only; the last results in viewModel stay on screen.
 */
@Composable
fun SearchClearIcon(
    showClearIcon: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    viewModel: StudentSearchViewModel
) {
    if (showClearIcon.value) {
        IconButton(onClick = ClearSearchQueryAction(searchQuery)) {
            Icon(imageVector = Icons.Default.Clear, contentDescription = null)
        }
    }
}
