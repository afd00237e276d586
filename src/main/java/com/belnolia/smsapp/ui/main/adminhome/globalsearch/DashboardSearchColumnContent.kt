/*
 * Draws a single-line, full-width search field inside a column. The text comes from the caller's
 * searchQuery state, and edits go back through the listener that SearchQueryUpdater builds. The
 * trailing SearchClearIcon and the keyboard's search action both get the same searchQuery and
 * viewModel, so they act on the shared query. After the first composition, an effect passes the
 * focusRequester, which the modifier has already attached, to FocusOnStart.
 */
package com.belnolia.smsapp.ui.main.adminhome.globalsearch

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchViewModel
import com.belnolia.smsapp.ui.theme.MainColor

/**
 * The ColumnScope receiver means this can only be called from inside a Column's content.
 */
@Composable
fun ColumnScope.DashboardSearchColumnContent(
    searchQuery: MutableState<String>,
    focusRequester: FocusRequester,
    viewModel: StudentSearchViewModel,
    showClearIcon: MutableState<Boolean>
) {
    // Reading searchQuery.value here subscribes this composable to the state, so any write
    // triggers recomposition with the new text.
    TextField(value = searchQuery.value,
        onValueChange = remember(searchQuery) {
            // Keyed on searchQuery, the same listener survives recompositions, and a new one is
            // built only when a different state object is passed.
            SearchQueryUpdater(searchQuery)
        },
        modifier = Modifier
            .focusRequester(focusRequester)
            .fillMaxWidth()
            .height(50.dp),
        placeholder = { Text(text = "Search") },
        leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
        trailingIcon = @Composable {
            // showClearIcon is used only here, and this function never reads or writes it itself.
            SearchClearIcon(
                showClearIcon = showClearIcon,
                searchQuery = searchQuery,
                viewModel = viewModel
            )
        },

        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Search
        ),

        keyboardActions = KeyboardActions(
            onSearch = SearchKeyboardAction(
                searchQuery = searchQuery,
                viewModel = viewModel
            )
        ),
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.White,
            cursorColor = MainColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ))

    // Put the keyboard focus on the search field once it is shown
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once each time this enters composition, after the
        // focusRequester modifier is in place.
        FocusOnStart(
            focusRequester = focusRequester
        )
    }
}
