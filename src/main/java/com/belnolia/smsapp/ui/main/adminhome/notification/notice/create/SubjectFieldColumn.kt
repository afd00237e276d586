/*
 * Renders the notice subject as a single-line text field whose text lives in a caller-supplied
 * MutableState, and writes each edit straight back so the caller always holds the current subject.
 * The keyboard's action key is set to Next and is handled through the injected FocusManager. Which
 * element receives focus next depends on the layout that hosts this column.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.create

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.ui.theme.Spacing

/**
 * The state and the FocusManager come from the caller, so this class keeps no text or focus state
 * of its own.
 */
internal class SubjectFieldColumn(
    private val spacing: Spacing,
    private val subjectState: MutableState<String>,
    private val focusManager: FocusManager
) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        Column(
            modifier = Modifier.padding(spacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Reading the value inside composition ties this field's recomposition to changes in
            // subjectState.
            val subject = subjectState.value
            // The field has no fixed height, and maxLines 1 keeps it to a single row. Both
            // autocorrect and automatic capitalization are turned off.
            TextField(
                value = subject,
                onValueChange = {
                    subjectState.value = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 13.dp)
                    .padding(end = 13.dp)
                    .padding(bottom = 5.dp),
                placeholder = { Text(text = "Subject") },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    autoCorrect = false,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                ),
                // "Next" on the keyboard moves on to the following field
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent)
            )
        }
    }
}
