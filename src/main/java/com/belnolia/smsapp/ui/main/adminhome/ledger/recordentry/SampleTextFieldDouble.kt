/*
 * Filters and converts typed amounts. The local amountText holds the raw string, and only empty
 * text or text accepted by isNumeric or isDecimal replaces it. Each accepted edit is pushed to the
 * caller as a Double.
 */
package com.belnolia.smsapp.ui.main.adminhome.ledger.recordentry

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.utils.isDecimal
import com.belnolia.smsapp.ui.utils.isNumeric

/**
 * Amount field: accepts only numbers, shows 0.0 as empty and reports each accepted change as a
 * Double (an empty field as 0.0).
 */
@Composable
fun SampleTextFieldDouble(
    hint: String,
    text: Double,
    drawable: Int,
    imeAction: ImeAction = ImeAction.Default,
    onTextChange: (Double) -> Unit
) {
    // Seeded from text on first composition only.
    var amountText by remember { mutableStateOf(text.toString()) }
    // amountText is read here, so a stored "0.0" shows as blank; a caller passing 0.0 starts with
    // an empty field showing only its label.
    OutlinedTextField(
        value = if (amountText == "0.0") "" else amountText,
        onValueChange = {
            if (it.isEmpty() || isNumeric(it) || isDecimal(it)) {
                // Rejected input changes nothing: amountText keeps its old string and onTextChange
                // is not called, so the field keeps showing the previous value.
                amountText = it
                onTextChange(if (it.isEmpty()) 0.0 else it.toDoubleOrNull() ?: 0.0)
            }
        },
        modifier = Modifier.fillMaxWidth(),
        label = { androidx.compose.material.Text(text = hint, color = mainColor) },
        leadingIcon = {
            Icon(painter = painterResource(id = drawable), contentDescription = "", tint = mainColor)
        },
        colors = TextFieldDefaults.outlinedTextFieldColors(focusedBorderColor = mainColor),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = imeAction
        ),
        singleLine = true
    )
}
