/*
 * Shows one class section as a single row of text with its name and capacity.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.classsection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.belnolia.smsapp.data.models.adminsettings.classInfo.Section

@Composable
fun SectionCard(
    section: Section
) {
    Row (
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier,
    ) {

        // For a section named A with capacity 40 this reads "A - Capacity ( 40 )"; weight(1f) lets
        // the text take the row's remaining width.
        Text(
            text = section.sectionname + " - Capacity ( " + section.sectioncapacity+" )",
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.weight(1f)
        )
    }
}
