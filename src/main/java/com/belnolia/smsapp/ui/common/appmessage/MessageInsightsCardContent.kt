/*
 * Draws a card body inside a parent column: a bold centered label, a gray centered title under it,
 * a small gap and a divider, then a lazy list whose rows come from messageInsightsMapper with the
 * held view model. The label and title are fixed when the object is built, and only the list reads
 * from the view model.
 */
package com.belnolia.smsapp.ui.common.appmessage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

class MessageInsightsCardContent(
    private val label: String,
    private val title: String,
    private val viewModel: AppMessageViewModel
) {
    /**
     * As a ColumnScope extension, this can only be called from inside a parent Column's content.
     */
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Black is the heaviest font weight, so the label stands out above the lighter gray
            // title.
            Text(
                text = label,
                fontWeight = FontWeight.Black,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                color = Color.Gray,
                style = MaterialTheme.typography.bodySmall
            )

            Spacer(modifier = Modifier.height(5.dp))
            HorizontalDivider()
            LazyColumn(Modifier.fillMaxWidth()) {
                // Runs inside the list's builder scope, so the rows it adds fill this width and
                // are composed lazily as they scroll into view.
                messageInsightsMapper(viewModel)
            }
        }

    }
}
