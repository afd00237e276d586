/*
 * Renders the notice body as a tall text field whose text lives in a caller-supplied MutableState,
 * and writes each edit straight back into that state so the caller always holds the current body.
 * An instance is built once with its spacing and state, then called like a composable function
 * inside a column.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.create

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.ui.theme.Spacing

internal class BodyFieldColumn(
    private val spacing: Spacing,
    private val bodyState: MutableState<String>
) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        Column(
            modifier = Modifier.padding(spacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Reading the state during composition is what makes this field recompose with new
            // text after each edit.
            val body = bodyState.value
            // The height is fixed at 150.dp, and maxLines 5 caps how many lines the field shows.
            // No ImeAction is set here, unlike the subject field. The transparent background lets
            // the surrounding container show through.
            TextField(
                value = body,
                onValueChange = {
                    bodyState.value = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 13.dp)
                    .padding(end = 13.dp)
                    .padding(bottom = 5.dp)
                    .fillMaxWidth()
                    .height(150.dp),
                textStyle = MaterialTheme.typography.subtitle1,
                placeholder = { Text(text = "Body") },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    autoCorrect = false,
                    keyboardType = KeyboardType.Text
                ),
                maxLines = 5,
                colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.Transparent)
            )
        }
    }
}
