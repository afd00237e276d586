package com.belnolia.smsapp.ui.utils

import java.text.DecimalFormat

/**
 * An empty string returns true. Unicode digits from other scripts also pass.
 */
fun String.isNumeric(): Boolean {
    return all { char -> char.isDigit() }
}

/**
 * Checks if a string is a valid decimal number.
 */
fun String.isDecimal(): Boolean {
    var decimalCount = 0
    for (char in this) {
        if (char == '.') decimalCount++
    }
    return decimalCount <= 1 && this.replace(".", "").isNumeric()
}

/**
 * 1234.5 gives "1,234.50". Separators follow the default locale.
 */
fun Double.formatAmount(): String {
    return DecimalFormat("#,##0.00").format(this)
}

// Plain-call forms of the extensions above, as some screens call them.
@JvmName("isNumericText")
fun isNumeric(text: String): Boolean = text.isNumeric()

@JvmName("isDecimalText")
fun isDecimal(text: String): Boolean = text.isDecimal()

@JvmName("formatAmountOf")
fun formatAmount(amount: Double): String = amount.formatAmount()
