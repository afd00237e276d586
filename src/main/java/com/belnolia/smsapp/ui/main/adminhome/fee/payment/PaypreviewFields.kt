/*
 * Payment-screen helpers for fee entry: they parse amount strings to doubles, draw a labelled
 * checkbox and a numeric amount field, and map a pay-mode id to a label and a remark. The amount
 * field filters keystrokes with the same isNumeric and isDecimal checks that stringToDouble uses.
 * It reports each accepted edit to its caller as a Double, with a blank field meaning 0.0. The
 * checkbox and the pay-mode helpers hold no state, so the caller owns the checked value and the
 * id. Both pay-mode mappings share ids 2, 3 and 4 and treat every other id as cash.
 */
package com.belnolia.smsapp.ui.main.adminhome.fee.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.utils.isDecimal
import com.belnolia.smsapp.ui.utils.isNumeric

fun stringToDouble(value: String): Double {
    return if (value.isEmpty()) {
        0.0
    } else if (isNumeric(value) || isDecimal(value)) {
        if (value.isNotEmpty()) value.toDoubleOrNull() ?: 0.0 else 0.0
    } else {
        0.0
    }
}

/**
 * Holds no state: the checkbox shows state and reports taps through onCheckedChange, so the caller
 * must update state for the tick to change.
 */
@Composable
internal fun PaymentCheckBox(
    modifier: Modifier = Modifier,
    state: Boolean,
    label: String,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.titleSmall,
        )
        Checkbox(
            checked = state,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(
                checkedColor = mainColor
            ),
            enabled = enabled
        )
    }
}

@Composable
private fun FeeAmountTextFieldDouble(
    label: String,
    text: Double,
    isLimitCrossed: Boolean = false,
    imeAction: ImeAction = ImeAction.Default,
    onAmountSet: (Double) -> Unit
) {
    // The field keeps its own text, seeded once from text; remember has no key, so a later change
    // to text from the caller does not reset what is shown.
    var amountText by remember { mutableStateOf(text.toString()) }
    val modifier: Modifier = Modifier
        .fillMaxWidth().background(androidx.compose.material.MaterialTheme.colors.background,RectangleShape)
    TextField(
        // A zero amount is shown as an empty field
        value = if(amountText=="0.0") "" else amountText,
        onValueChange = { feeAmountText ->
            if (feeAmountText.isEmpty() || isNumeric(feeAmountText) || isDecimal(feeAmountText)) {
                // Only accepted edits reach here; a rejected keystroke leaves amountText
                // unchanged, so the field ignores it.
                amountText = feeAmountText
                if (amountText.isNotEmpty()) {
                    val feeAmount = amountText.toDoubleOrNull() ?: 0.0
                    onAmountSet(feeAmount)
                } else {
                    // Clearing the field reports 0.0 rather than skipping the callback, so the
                    // caller's amount follows the blank display.
                    onAmountSet(0.0)
                }
            }
        },
        modifier = modifier,
        label = { androidx.compose.material.Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = imeAction)
    )
}

/**
 * Ids 2 to 4 have their own labels; 1, 0, negative and unknown ids all fall through to "Cash".
 */
internal fun getPayModeText(payModeTypeId: Int): String {
    return when (payModeTypeId) {
        2 -> "Online"
        3 -> "Cash & Online"
        4 -> "Cheque"
        else -> "Cash"
    }
}

/**
 * Uses the same id mapping as getPayModeText but returns the remark text instead of the short
 * label.
 */
internal fun getPayRemark(payModeTypeId: Int): String {
    return when (payModeTypeId) {
        2 -> "Paid by Online "
        3 -> "Paid by Cash & Online "
        4 -> "Paid by Cheque"
        else -> "Paid by Cash"
    }
}
