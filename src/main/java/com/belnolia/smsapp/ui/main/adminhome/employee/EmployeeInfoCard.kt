package com.belnolia.smsapp.ui.main.adminhome.employee

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
 * One employee in a list. screen names the list the card sits in ("classteacher",
 * "subjectteacher", "classwise", or "" for the employee home), which picks the last detail row:
 * the classes the employee is class teacher of, the subjects taught, the mapped class-sections,
 * or the designation.
 */
@Composable
fun EmployeeInfoCard(screen: String, info: EmployeeInfoItem, onInfoClick: () -> Unit) {
    // A null gender passes an empty name to getGenderColor.
    val genderColor: Color = getGenderColor(info.gender?.name.orEmpty())
    // The wrapper is remembered with onInfoClick as its key. A new one is built only when the
    // caller passes a different lambda, so the clickable modifier keeps the same handler across
    // recompositions.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
            .clickable(onClick = remember(onInfoClick) { EmployeeInfoCardClick(onInfoClick) }),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 30.dp),
        border = BorderStroke(1.dp, Color.LightGray)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null emptype gives an empty title. The Text stays in place and is not hidden.
            Text(
                text = info.emptype?.name.orEmpty(),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
            // The vertical padding is applied before the height and background, so the Spacer
            // takes 15dp in total: a 5dp gap, a 5dp coloured strip, then another 5dp gap.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 5.dp)
                    .height(5.dp)
                    .background(genderColor, RoundedCornerShape(5.dp))
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // This is the only weighted child of the Row, so the photo column is measured
                // first at its natural width, and this column takes all the width that is left
                // over.
                Column(
                    modifier = Modifier.weight(0.6f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Missing name parts become "" but the spaces stay, so a missing middle name
                    // leaves two spaces between the first and last names.
                    PersonalDetailsRow(
                        label = "Name",
                        value = "${info.firstname.orEmpty()} ${info.middlename.orEmpty()} ${info.lastname.orEmpty()}"
                    )
                    // The gender type's name is shown, and a null gender shows as an empty value.
                    PersonalDetailsRow(label = "Gender", value = info.gender?.name)
                    PersonalDetailsRow(label = "Mobile", value = info.mobile)
                    // Any other screen value, including "", shows the designation. For
                    // "classteacher" only subtypes with istrue count: a type "5" with subtypes A
                    // (istrue) and B (not) gives "5-A". For "classwise" every subtype counts, so
                    // the same data gives "5-A, 5-B". For "subjectteacher", distinct keeps one
                    // copy of a subject name taught in several sections. A null classmap or
                    // designation gives an empty value.
                    when (screen) {
                        "classteacher" -> PersonalDetailsRow(
                            label = "Class Teacher",
                            value = info.classmap.orEmpty().flatMap { type ->
                                type.subtypes.filter { it.istrue }
                                    .map { "${type.typename}-${it.subtypename}" }
                            }.joinToString(", ")
                        )
                        "subjectteacher" -> PersonalDetailsRow(
                            label = "Subjects",
                            value = info.classmap.orEmpty()
                                .flatMap { it.subtypes }
                                .flatMap { it.subjectlist.orEmpty() }
                                .map { it.subjectname }
                                .distinct()
                                .joinToString(", ")
                        )
                        "classwise" -> PersonalDetailsRow(
                            label = "Classes",
                            value = info.classmap.orEmpty().flatMap { type ->
                                type.subtypes.map { "${type.typename}-${it.subtypename}" }
                            }.joinToString(", ")
                        )
                        else -> PersonalDetailsRow(
                            label = "Designation",
                            value = info.designation.orEmpty()
                                .flatMap { it.subtypes }
                                .joinToString(", ") { it.subtypename }
                        )
                    }
                }
                // This column has no weight, so its width comes from its widest child, the 90dp
                // image.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    Spacer(modifier = Modifier.height(5.dp))
                    // CircleShape rounds the corners by half the shorter side. On the 90x110 image
                    // that is a 45dp radius, which gives a pill shape with 20dp of straight sides.
                    Box(modifier = Modifier.clip(CircleShape), contentAlignment = Alignment.TopStart) {
                        // Crop scales the picture to cover the whole 90x110 frame and cuts off
                        // whatever overflows. The empty contentDescription gives no spoken label.
                        AsyncImage(
                            model = info.empprofileimage,
                            contentDescription = "",
                            modifier = Modifier
                                .width(90.dp)
                                .height(110.dp),
                            contentScale = ContentScale.Crop
                        )
                    }
                    // The whole string is uppercased, so an id of 12 shows as "ID - 12".
                    Text(
                        text = "id - ${info.id}".uppercase(),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            }
        }
    }
}

/**
 * A label and its value on one line. A null value shows as an empty value.
 */
@Composable
fun PersonalDetailsRow(label: String, value: String?) {
    // The 2dp vertical padding spaces consecutive rows when they are stacked in a Column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 0.4 and 0.6 weights split the row's full width, so labels line up at the same width
        // on every row.
        Text(
            text = label,
            modifier = Modifier.weight(0.4f),
            color = Color.Gray,
            style = MaterialTheme.typography.bodySmall
        )
        // A null value is shown as "" through orEmpty.
        Text(
            text = value.orEmpty(),
            modifier = Modifier.weight(0.6f),
            style = MaterialTheme.typography.titleSmall
        )
    }
}
