/*
 * Renders one teacher as a clickable card in the student's teacher list. Everything on it comes
 * from the EmployeeInfoItem. The gender color is worked out once and used twice: behind the round
 * photo and as a strip along the card's bottom edge. The subject names are flattened out of the
 * class mapping before layout begins. The whole card is one click target that calls onClick, and
 * the caller decides what a click does.
 */
package com.belnolia.smsapp.ui.main.studenthome.myteacherslist

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem
import com.belnolia.smsapp.ui.utils.getGenderColor

/**
 * One teacher of the student's class: photo, name, designation and the subjects taught. A null
 * item draws nothing.
 */
@Composable
fun EmployeeStudentTeacherCard(
    item: EmployeeInfoItem?,
    onClick: () -> Unit
) {
    // Returning before any Card is emitted means a null item leaves no empty card, padding or
    // strip in the list.
    if (item == null) return
    // A null gender is passed on as an empty name rather than skipped, so getGenderColor is always
    // called.
    val genderColor: Color = getGenderColor(item.gender?.name.orEmpty())
    // Subjects come from the class mapping; the same subject in several sections shows once.
    val subjects = item.classmap.orEmpty()
        .flatMap { it.subtypes }
        .flatMap { it.subjectlist.orEmpty() }
        .map { it.subjectname }
        .distinct()
    // Because the click handler is on the Card itself, the photo, the text and the bottom strip
    // all react to the same click.
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(Color.White),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        ),
        border = BorderStroke(1.dp, Color.LightGray)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The circle clip and the circle background together make a round 60 dp avatar, and
            // Crop fills that square without stretching. Wherever the image draws nothing, the
            // gender-colored circle shows through.
            AsyncImage(
                model = item.empprofileimage,
                contentDescription = "",
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
                    .background(genderColor, CircleShape),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(10.dp))
            // weight(1f) gives the text column the width left after the 60 dp photo and the 10 dp
            // spacer, so long text wraps instead of pushing past the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Null and blank name parts are dropped before joining. For example, firstname
                // "A", a blank middlename and lastname "B" give "A B", with no double space.
                Text(
                    text = listOfNotNull(item.firstname, item.middlename, item.lastname)
                        .filter { it.isNotBlank() }
                        .joinToString(" "),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                // Each designation contributes its typename, separated by ", ". A null list still
                // draws this Text, just with empty content.
                Text(
                    text = item.designation.orEmpty().joinToString(", ") { it.typename },
                    style = MaterialTheme.typography.bodySmall
                )
                // The 3 dp gap and the subjects line appear only when at least one subject name
                // was collected.
                if (subjects.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(3.dp))
                    Text(
                        text = "Subjects : " + subjects.joinToString(", "),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
        // This is emitted after the Row inside the Card, so it draws as a full-width 4 dp strip in
        // the gender color under the content.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .background(genderColor)
        )
    }
}
