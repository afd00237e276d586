/*
 * Formats input for a Compose text field: keeps at most 12 characters, shows a space after the
 * fifth, and maps cursor offsets across that space.
 */
package com.belnolia.smsapp.ui.main.adminhome.common

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText

fun maskFilter(text: AnnotatedString): TransformedText {

    // change the length
    val trimmed = if (text.text.length >= 12) text.text.substring(0..11) else text.text

    var out = ""
    // Index 4 is the fifth character, so "ABCDEFGHIJKL" becomes "ABCDE FGHIJKL"; input shorter
    // than five characters gets no space.
    for (i in trimmed.indices) {
        out += trimmed[i]
        if (i == 4) out += " "
    }

    val mapped = object : OffsetMapping {
        // Original offset 7 maps to 8, past the space.
        override fun originalToTransformed(offset: Int): Int {
            // only one space is inserted, after the fifth character
            return if (offset <= 5) offset else if (offset <= 12) offset + 1 else 13

        }

        override fun transformedToOriginal(offset: Int): Int {
            return if (offset <= 5) offset else if (offset <= 13) offset - 1 else if (offset <= 14) offset - 2 else 12
        }
    }

    // Only the plain string is kept, so spans on the input are dropped.
    return TransformedText(AnnotatedString(out), mapped)
}
