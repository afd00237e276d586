/*
 * Fills the subject highlight card with a white title and two count lines. Each line is a small
 * coloured square followed by "label ( count )". SubjectHighlightContent decides which colour of
 * the pair goes with which count and passes each pair to the private SubjectHighlightCount, which
 * draws a single line. All text here is white and this file draws no background, so the colour
 * behind the text comes from the caller.
 */
package com.belnolia.smsapp.ui.main.adminhome.employee.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.data.models.admindashboard.EmpSubjectcount

/**
 * Subject and subject-group counts on the highlight card, each marked with one colour of the pair.
 */
@Composable
fun SubjectHighlightContent(first: Color, second: Color, item: EmpSubjectcount) {
    // SpaceBetween with fillMaxSize pins the title to the top and the last count to the bottom,
    // and splits the leftover height evenly between the three children. This only spreads them out
    // when the parent gives a bounded height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Subject Highlights",
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall
        )
        // The first colour always marks the subject count, and the second marks the subject group
        // count.
        SubjectHighlightCount(color = first, label = "Subject", count = item.subject)
        SubjectHighlightCount(color = second, label = "Subject Group", count = item.subjectgroup)
    }
}

@Composable
private fun SubjectHighlightCount(color: Color, label: String, count: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // This is the colour marker: a 12dp square with 3dp rounded corners.
        Box(
            modifier = Modifier
                .size(12.dp)
                .background(color, RoundedCornerShape(3.dp))
        )
        Spacer(modifier = Modifier.width(5.dp))
        // For example, label "Subject" with count 4 renders "Subject ( 4 )".
        Text(
            text = "$label ( $count )",
            color = Color.White,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
