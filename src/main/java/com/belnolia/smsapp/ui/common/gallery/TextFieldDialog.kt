/*
 * Shows an outlined text input that keeps its own text state and reports each accepted edit to the
 * caller through onTextChanged. The value parameter only seeds the text; after that the field's
 * own state holds it. Edits that would make the text longer than textLimit are dropped, and
 * maxLines sets both the number of rows and single-line mode.
 */
package com.belnolia.smsapp.ui.common.gallery

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.belnolia.smsapp.ui.theme.mainColor

@Composable
fun TextFieldDialog(
    icon:Int?=null,
    label: String,
    onTextChanged: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    value: String = "",
    imeAction: ImeAction = ImeAction.Default,
    maxLines: Int = 1,
    textLimit: Int = Int.MAX_VALUE
) {
    // remember has no key, so value is read only on first composition; later changes to value from
    // the caller don't reach the field.
    val state = remember { mutableStateOf(value) }
    val text = state.value
    // Only a maxLines of 1 gives a single-line field; since minLines is also set to maxLines, the
    // field always reserves maxLines rows.
    val isSingleLine = maxLines == 1
    val textFieldModifier = Modifier.fillMaxWidth()

    OutlinedTextField(value = text,
            onValueChange = {
                // Input longer than textLimit is ignored
                if (it.length <= textLimit) {
                    // A too-long edit is dropped whole, not cut: with textLimit 5 and text
                    // "hello", typing "s" makes length 6, so the text stays "hello" and
                    // onTextChanged isn't called.
                    state.value = it
                    onTextChanged(it)
                }
            },
            modifier = textFieldModifier,
            label = { Text(text = label, color = mainColor) },
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
            singleLine = isSingleLine,
            maxLines = maxLines,
            minLines = maxLines,
            colors = TextFieldDefaults.outlinedTextFieldColors(backgroundColor = Color.White,
                focusedBorderColor = mainColor
            )
        )
}
