/*
 * Renders a full-width outlined text field that keeps its own copy of the typed text and passes
 * every edit to the caller. It turns red as an error whenever the text fails Android's URL check,
 * changing the text, focused-label and placeholder colors.
 */
package com.belnolia.smsapp.ui.common.gallery

import android.webkit.URLUtil
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.belnolia.smsapp.ui.theme.mainColor

@Composable
fun UrlTextFieldDialog(
    icon: Int? = null,
    label: String,
    onTextChanged: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Uri,
    value: String = "",
    imeAction: ImeAction = ImeAction.Default,
) {
    // The text is seeded from value only on first composition, so later changes to the value
    // argument do not reset the field.
    var tv by remember {
        mutableStateOf(value)
    }

    // Starts false, so a prefilled value is not checked until the first edit.
    var isInvalidUrl by remember {
        mutableStateOf(false)
    }

    // Each edit updates local state and notifies the caller with the raw text, even when that text
    // is invalid, and only then re-validates. For example, example.com lacks a scheme and is
    // flagged.
    OutlinedTextField(
        value = tv,
        onValueChange = {
            tv = it
            onTextChanged(it)

            isInvalidUrl = !URLUtil.isValidUrl(it)

        },
        modifier = Modifier
            .fillMaxWidth()
        ,

        label = {
            Text(
                text = label,
                style = MaterialTheme.typography.titleSmall,
                color = mainColor
            )
        },
        isError = isInvalidUrl,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = if (isInvalidUrl) Color.Red else Color.Black,
            backgroundColor = Color.Transparent,
            focusedBorderColor = mainColor,
            focusedLabelColor = if (isInvalidUrl) Color.Red else Color.Gray,
            placeholderColor = if (isInvalidUrl) Color.Red else Color.Gray

        ),
    )
}
