/*
 * Builds the student cards of the admin dashboard's highlights row on one private layout: a fixed
 * gender card and one card per analytics filter. Each public composable supplies a title, a total
 * and a label for the total line. It then fills the legend slot with GenderIndicatorCard lines.
 * The gender card takes its total and percentages straight from Studentcount, while a filter card
 * works out its total by summing the counts in its list.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard.components.student

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belnolia.smsapp.data.models.admindashboard.Studentanalytic
import com.belnolia.smsapp.data.models.admindashboard.Studentcount

/**
 * Students by gender: count and share of each.
 */
@Composable
fun StudentsHighlightsCardGender(studentcount: Studentcount) {
    // The total comes from the server's total field and is not recomputed from the male, female
    // and other counts.
    StudentsHighlightsCard(title = "Gender", total = studentcount.total, label = "Total") {
        // Percentages arrive ready-made; with male 12 and malepercentage 40 the line reads "Male
        // 12 (40%)".
        GenderIndicatorCard(
            color = Color(0XFFA8ACFE),
            label = "Male ${studentcount.male} (${studentcount.malepercentage}%)"
        )
        GenderIndicatorCard(
            color = Color(0XFFF5D68A),
            label = "Female ${studentcount.female} (${studentcount.femalepercentage}%)"
        )
        GenderIndicatorCard(
            color = Color(0XFF0CCDBC),
            label = "Other ${studentcount.other} (${studentcount.otherpercentage}%)"
        )
    }
}

/**
 * One analytics filter of the dashboard (category, religion and so on): each group with its
 * count in the colour the server gives it. label names the total line.
 */
@Composable
fun StudentsHighlightsCardItem(studentanalytic: Studentanalytic, label: String) {
    // The total is the sum of the list counts; for example 10, 7 and 3 give 20. An empty list
    // gives 0 and no legend lines.
    StudentsHighlightsCard(
        title = studentanalytic.filtername,
        total = studentanalytic.filterlist.sumOf { it.count },
        label = label
    ) {
        studentanalytic.filterlist.forEach {
            // parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for anything else, so each colorcode has to be in one of
            // those forms.
            GenderIndicatorCard(
                color = Color(android.graphics.Color.parseColor(it.colorcode)),
                label = "${it.name} (${it.count})"
            )
        }
    }
}

/**
 * One 120dp card of the students highlights row: title, the total line and the legend.
 */
@Composable
private fun StudentsHighlightsCard(
    title: String,
    total: Int,
    label: String,
    legend: @Composable () -> Unit
) {
    Card(
        modifier = Modifier
            .width(200.dp)
            .height(120.dp)
            .padding(vertical = 3.dp),
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
            // The total line reads label, colon, total; for example "Total : 20".
            Text(text = "$label : $total", style = MaterialTheme.typography.bodySmall)
            Spacer(modifier = Modifier.height(3.dp))
            legend()
        }
    }
}
