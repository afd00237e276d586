/*
 * Renders one Compose card from a StudentInfo and a LocalData. Coil loads the photo asynchronously
 * from the student photograph's file path. The text column reads the nested studentdetails record,
 * the school name comes from LocalData and the session name from StudentInfo. The whole card is
 * the click target, handled by a ProfileCardNavigation built on the given NavController. Nothing
 * is remembered here, so each recomposition reads the inputs afresh.
 */
package com.belnolia.smsapp.ui.main.studenthome.dashboard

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.auth.LocalData
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.utils.getGenderColor

/**
 * Top card of the dashboard: photo, name, class and admission details of the signed-in student.
 * A tap opens the profile.
 */
@Composable
fun StudentProfileCard(
    studentInfo: StudentInfo,
    localData: LocalData,
    navController: NavController
) {
    // Short name for the nested record that supplies the name, class, roll number, admission
    // number and gender below.
    val details = studentInfo.studentdetails
    // The student's own photograph; a missing one leaves the placeholder showing.
    val profilePic = studentInfo.photograph?.firstOrNull { it.photographtype == "Student" }?.filepath
    Card(
        onClick = ProfileCardNavigation(navController),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 5.dp, vertical = 5.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same account icon serves as the placeholder while loading and as the error image
            // after a failed load. Crop fills the 70 dp circle without leaving bars at the sides.
            AsyncImage(
                model = profilePic,
                contentDescription = "",
                modifier = Modifier
                    .size(70.dp)
                    .clip(CircleShape),
                placeholder = painterResource(id = R.drawable.ic_account_circle_dashboard),
                error = painterResource(id = R.drawable.ic_account_circle_dashboard),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(10.dp))
            // Weight 1f gives this column all the width left after the photo and the 10 dp gap, so
            // long text wraps inside the card instead of pushing past it.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The replace collapses the double space that an empty middle name leaves, so
                // "First  Last" becomes "First Last". It makes a single pass over the string, so a
                // longer run of spaces is shortened but not always reduced to one.
                Text(
                    text = "${details.firstname} ${details.middlename} ${details.lastname}"
                        .replace("  ", " "),
                    color = mainColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // Two spaces on each side of the bar separate class and section from the roll
                // number, e.g. "Class 5 - A  |  Roll No 12".
                Text(
                    text = "Class ${details.classname} - ${details.section}  |  Roll No ${details.rollno}",
                    style = MaterialTheme.typography.bodySmall
                )
                Text(
                    text = "Admission No : ${details.admissionno}",
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(modifier = Modifier.height(3.dp))
                // Combines the school name from locally stored data with the session name from the
                // student record, e.g. "School  ( 2023-24 )".
                Text(
                    text = "${localData.schoolname}  ( ${studentInfo.sessionname} )",
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // A strip in the gender colour closes the card.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .background(getGenderColor(details.gender))
        )
    }
}
