/*
 * Renders a string containing <b>…</b> markup as one Text. It splits the string with the same
 * regex into plain pieces and bold captures, then interleaves them in an AnnotatedString.
 */
package com.belnolia.smsapp.ui.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun CustomText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 14.sp,
) {
    // Parts wrapped in <b>...</b> are rendered bold, the rest as regular text
    val boldOccurrences = "<b>(.*?)</b>".toRegex()
        .findAll(text)
        .map { it.groupValues[1] }
        .toList()

    // Split returns one more piece than there are matches, so "a <b>x</b> c" gives ["a ", " c"]
    // against bold ["x"]. The lazy .*? keeps two tagged parts on one line as separate matches.
    val regularText = "<b>(.*?)</b>".toRegex().split(text)

    val annotatedString = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                fontSize = fontSize
            ),
        ) {
            regularText.forEachIndexed { index, it ->
                withStyle(
                    style = SpanStyle(
                        fontSize = fontSize
                    )
                ) {
                    append(it)
                }

                // The guard skips the bold append after the last plain piece, because no match
                // follows it.
                if (index < boldOccurrences.size) {
                    withStyle(
                        style = SpanStyle(
                            fontSize = fontSize,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(boldOccurrences[index])
                    }
                }
            }
        }
    }

    // The span fontSize overrides bodySmall's size, while the other bodySmall attributes still
    // apply.
    Text(
        text = annotatedString,
        modifier = modifier,
        style = MaterialTheme.typography.bodySmall
    )
}
