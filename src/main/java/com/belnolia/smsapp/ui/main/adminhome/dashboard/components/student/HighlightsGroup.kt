/*
 * Renders the student highlights section of the admin dashboard: a bold heading above a
 * horizontally scrolling strip of cards. A gender card built from the student count comes first,
 * followed by one card for each analytics entry, with 10 dp gaps between them.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard.components.student

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.belnolia.smsapp.data.models.admindashboard.Studentanalytic
import com.belnolia.smsapp.data.models.admindashboard.Studentcount

/**
 * Takes no state of its own, so the strip is recomposed from whatever count and analytics list the
 * caller passes in.
 */
@Composable
fun AdminDashboardStudentsHighlights(studentcount: Studentcount,studentanalytics:List<Studentanalytic>){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Text("Students Highlights",
            modifier = Modifier.padding(start = 5.dp),
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.titleSmall)
        Spacer(modifier = Modifier.height(10.dp))
        LazyRow(
            modifier = Modifier.fillMaxWidth()
        ){
            // All cards sit inside one lazy item, so the whole strip is composed at once rather
            // than card by card as it scrolls.
            item {
                StudentsHighlightsCardGender(studentcount)
                Spacer(modifier = Modifier.width(10.dp))
                // With an empty analytics list, only the gender card and its spacer appear.
                for(i in studentanalytics){
                    // Every analytics card gets the same "Total" label, whatever its entry.
                    StudentsHighlightsCardItem(i,"Total")
                    // This spacer follows the last card too, leaving a 10 dp gap at the end of the
                    // strip.
                    Spacer(modifier = Modifier.width(10.dp))
                }
            }
        }
    }
}
