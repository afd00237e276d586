/*
 * Shows a published or unpublished count as a centred bold number over a small label; both public
 * cards pass their fixed label to one private layout.
 */
package com.belnolia.smsapp.ui.main.adminhome.gallery.video

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Content of the "published" filter card: the label and how many items are published. */
@Composable
fun PublishedCard(count: Int) {
    FilterCardContent(label = "Published", count = count)
}

/** Content of the "unpublished" filter card. */
@Composable
fun UnpublishedCard(count: Int) {
    FilterCardContent(label = "Unpublished", count = count)
}

/**
 * Fills the width with 10dp padding and centres both lines; the count is turned into text as is,
 * so 0 or a negative value prints unchanged.
 */
@Composable
private fun FilterCardContent(label: String, count: Int) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "$count", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Text(text = label, style = MaterialTheme.typography.bodySmall)
    }
}
