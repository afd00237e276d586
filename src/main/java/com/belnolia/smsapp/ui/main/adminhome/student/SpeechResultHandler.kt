/*
 * Takes recognized speech text and writes it into the query. It searches only when the text is
 * non-empty, which is the same rule SearchQueryChanged applies to typed input.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

import androidx.compose.runtime.MutableState
import com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchViewModel

internal class SpeechResultHandler(
    private val query: MutableState<String>,
    private val viewModel: StudentSearchViewModel
) :
    Function1<String, Unit> {
    override fun invoke(spokenText: String) {
        query.value = spokenText
        if (spokenText.isNotEmpty()) {
            viewModel.performSearch(spokenText)
        }
    }
}
