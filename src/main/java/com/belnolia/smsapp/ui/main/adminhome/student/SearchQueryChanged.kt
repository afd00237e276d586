/*
 * Change handler for the text field that copies each edit into the query state and runs a search
 * only when the text is non-empty.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchViewModel

internal class SearchQueryChanged(
    private val query: MutableState<String>,
    private val viewModel: StudentSearchViewModel
) :
    Function1<String, Unit> {
    override fun invoke(onQueryChanged: String) {
        query.value = onQueryChanged
        // Deleting the last character updates the field to "" but starts no search.
        if (onQueryChanged.isNotEmpty()) {
            viewModel.performSearch(onQueryChanged)
        }
    }
}
