/*
 * Starts a view-model search with the current query when the keyboard's search action fires.
 */
package com.belnolia.smsapp.ui.main.adminhome.globalsearch

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

import com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchViewModel

class SearchKeyboardAction(
    private val searchQuery: MutableState<String>,
    private val viewModel: StudentSearchViewModel,

    ) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        // An empty query starts no search, so the previous result stays on screen.
        if (searchQuery.value.isNotEmpty()) {
            viewModel.performSearch(searchQuery.value)
        }
    }
}
