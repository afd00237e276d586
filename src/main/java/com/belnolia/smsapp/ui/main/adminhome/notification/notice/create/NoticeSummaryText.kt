/*
 * Returns composable content that shows a read-only summary of the notice being drafted. It is a
 * single Text, aligned to the top start, that reads the audience, subject, body and link states
 * during composition, so it redraws when any of them changes.
 */
package com.belnolia.smsapp.ui.main.adminhome.notification.notice.create

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import com.belnolia.smsapp.data.models.adminsettings.lookup.Lookuptype

@Composable
internal fun NoticeSummaryText(
    selectedLookup: MutableState<Lookuptype?>,
    subject: MutableState<String>,
    body: MutableState<String>,
    externalURL: MutableState<String>,
    ): @Composable () -> Unit = {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Each field sits on its own line, and the text ends with a trailing newline. A null
        // lookup prints as "Notice For - null". A blank link such as "  " shows "Not Any" instead
        // of the URL.
        Text(
            text =
                "Notice For - ${selectedLookup.value?.name} " +
                        "\n" +
                        "Subject    - ${subject.value}  " +
                        "\n" +
                        "Body     -  ${body.value}" +
                        "\n" +
                        "Link Any -  ${if (externalURL.value.isNullOrBlank()) "Not Any" else externalURL.value}" +
                        "\n",
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}
