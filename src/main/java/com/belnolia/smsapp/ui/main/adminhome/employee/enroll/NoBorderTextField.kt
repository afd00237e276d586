/*
 * Wraps the Material, not Material3, TextField and makes its background and both indicator colours
 * transparent, so only the label and the text show. The field holds no state. It shows the value
 * the caller passes and changes only when the caller passes a new value after onValueChange.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.enroll

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A labelled text field drawn without a box or an underline. */
@Composable
fun NoBorderTextField(title: String, value: String, onValueChange: (String) -> Unit) {
    // Only these three colours are overridden. The text, label and cursor colours keep their
    // defaults.
    TextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(text = title) },
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        ),
        modifier = Modifier.fillMaxWidth()
    )
}
