/*
 * Draws the single-line student search field. Its value is read from the shared query state, edits
 * go through SearchQueryChanged, and the trailing slot is handed to TrailingIconContent, which
 * shows either a clear button or a microphone. Because the field reads query.value, any writer of
 * that state (typing, clearing or speech) recomposes the field with the new text.
 */
package com.belnolia.smsapp.ui.main.adminhome.student

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.ui.main.adminhome.student.search.StudentSearchViewModel
import com.belnolia.smsapp.ui.theme.MainColor

@Composable
internal fun SearchTextFieldContent(
    query: MutableState<String>,
    viewModel: StudentSearchViewModel,
    showClearIcon: MutableState<Boolean>
) {
    // Modifier order matters here: the square background is drawn first, the width is set next,
    // and the border comes last, so the rounded 12dp outline is drawn over a square-cornered
    // background.
    TextField(
        modifier = Modifier
            .background(
                color = MaterialTheme.colors.background,
                shape = RectangleShape
            )
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = Color.Black,
                shape = RoundedCornerShape(12.dp)
            ),
        value = query.value,
        onValueChange = SearchQueryChanged(query, viewModel),
        textStyle = MaterialTheme.typography.subtitle1,
        label = { Text(text = "Search") },
        placeholder = { Text(text = "Search student") },
        leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
        trailingIcon = { TrailingIconContent(showClearIcon, query, viewModel) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        singleLine = true,
        maxLines = 1,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            focusedIndicatorColor = MainColor,
        )
    )
}
