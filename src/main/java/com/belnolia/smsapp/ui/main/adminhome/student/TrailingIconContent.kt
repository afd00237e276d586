/*
 * Picks the text field's trailing button based on showClearIcon. One option is a clear button that
 * empties the query; the other is a microphone button that toggles voice input on and off. Speech
 * results go through SpeechResultHandler into the same query and search path that typing uses.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Mic
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.belnolia.smsapp.ui.common.SpeechToText
import com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchViewModel

@Composable
internal fun TrailingIconContent(
    showClearIcon: MutableState<Boolean>,
    query: MutableState<String>,
    viewModel: StudentSearchViewModel
) {
    if (showClearIcon.value) {
        // Keying remember on query keeps one ClearQueryAction for each state object across
        // recompositions.
        val clearAction = remember(query) { ClearQueryAction(query) }
        IconButton(
            onClick = clearAction,
            content = { Icon(imageVector = Icons.Default.Clear, contentDescription = null) })
    } else {
        // This state is remembered only inside this branch. When the clear button is shown
        // instead, the state is dropped, so coming back to this branch starts with the microphone
        // off.
        val isSearchClick = remember { mutableStateOf(false) }
        val toggleAction = remember(isSearchClick) { ToggleSearchAction(isSearchClick) }
        IconButton(
            onClick = toggleAction,
            content = { Icon(imageVector = Icons.Default.Mic, contentDescription = null) })
        // Voice input stays active while the microphone button is toggled on
        if (isSearchClick.value) {
            SpeechToText(SpeechResultHandler(query, viewModel))
        }
    }
}
