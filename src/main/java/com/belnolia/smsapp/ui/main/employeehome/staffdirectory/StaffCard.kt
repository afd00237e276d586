/*
 * Lays out a card with a round photo on the left and, to its right, a column with the full name,
 * the designation subtypes and whichever of mobile and email are present, followed by a thin strip
 * in the gender colour under the row. The gender colour is worked out once and used twice, for the
 * photo circle and the bottom strip. The text is built from nullable EmployeeInfoItem fields, so
 * null or blank parts drop out of the name and contact lines instead of showing as text.
 */
package com.belnolia.smsapp.ui.main.employeehome.staffdirectory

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
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem
import com.belnolia.smsapp.ui.utils.getGenderColor

/**
 * One colleague in the staff directory: photo, name, designation and contact details. A tap calls
 * onClick.
 */
@Composable
fun StaffCard(
    empInfo: EmployeeInfoItem,
    navController: NavController,
    onClick: () -> Unit
) {
    // A null gender passes an empty name to getGenderColor. The resulting colour is shared by the
    // avatar circle and the strip at the bottom of the card.
    val genderColor: Color = getGenderColor(empInfo.gender?.name.orEmpty())
    // The onClick overload of Card makes the whole card, including the bottom strip, respond to
    // the tap.
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        border = BorderStroke(1.dp, Color.LightGray)
    ) {
        // This row holds the photo and the text column. The strip is placed after the row, so it
        // runs under both.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The background is drawn behind the image inside the clipped circle, so the gender
            // colour shows wherever the photo does not cover it.
            AsyncImage(
                model = empInfo.empprofileimage,
                contentDescription = "",
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
                    .background(genderColor, CircleShape),
                contentScale = ContentScale.Crop
            )
            // Keeps a 10 dp gap between the photo and the text.
            Spacer(modifier = Modifier.width(10.dp))
            // weight(1f) gives the text column all the width the photo and gap leave, so long
            // names wrap instead of pushing the card wider.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Null parts are dropped and blank parts are filtered out, so no double spaces
                // appear: ("Ann", " ", "Lee") becomes "Ann Lee".
                Text(
                    text = listOfNotNull(empInfo.firstname, empInfo.middlename, empInfo.lastname)
                        .filter { it.isNotBlank() }
                        .joinToString(" "),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                // Every subtype of every designation is joined into one line. Designations with
                // subtypes [Maths] and [Class Teacher, Sports] give "Maths, Class Teacher,
                // Sports". A null designation list gives an empty string.
                Text(
                    text = empInfo.designation.orEmpty()
                        .flatMap { it.subtypes }
                        .joinToString(", ") { it.subtypename },
                    style = MaterialTheme.typography.bodySmall
                )
                // Missing contact details are left out.
                empInfo.mobile?.takeIf { it.isNotBlank() }?.let {
                    Text(text = "Mobile : $it", style = MaterialTheme.typography.bodySmall)
                }
                // Email follows the same rule as mobile. A null or blank address adds no line, so
                // the card gets shorter instead of showing a bare label.
                empInfo.email?.takeIf { it.isNotBlank() }?.let {
                    Text(text = "Email : $it", style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        // A 4 dp full-width strip in the gender colour, drawn below the row inside the card.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .background(genderColor)
        )
    }
}
