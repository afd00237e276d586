/*
 * Builds its text from the employee record. The designation line joins every subtype name of every
 * designation, and the name line joins the non-blank name parts with single spaces. The photo
 * loads asynchronously, with an account icon shown in its place, and a strip coloured by gender
 * runs under the row.
 */
package com.belnolia.smsapp.ui.main.employeehome.dashboard.component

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
import com.belnolia.smsapp.data.models.employee.EmployeeInfoItem
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.utils.getGenderColor

/**
 * Top card of the teacher dashboard: photo, name, designation and employee code of the signed-in
 * teacher, with the school and session from the stored session data. A tap calls onClick.
 */
@Composable
fun EmpProfileCard(
    empInfo: EmployeeInfoItem,
    localData: LocalData,
    navController: NavController,
    onClick: () -> Unit
) {
    // Every designation subtype is listed, e.g. "Teacher, Class Teacher".
    val designation = empInfo.designation.orEmpty()
        .flatMap { it.subtypes }
        .joinToString(", ") { it.subtypename }
    // The card's own onClick makes the whole card the tap target.
    Card(
        onClick = onClick,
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
            // The account icon shows while the photo loads and when it fails, cropped into the
            // same 70 dp circle.
            AsyncImage(
                model = empInfo.empprofileimage,
                contentDescription = "",
                modifier = Modifier
                    .size(70.dp)
                    .clip(CircleShape),
                placeholder = painterResource(id = R.drawable.ic_account_circle_dashboard),
                error = painterResource(id = R.drawable.ic_account_circle_dashboard),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(10.dp))
            // weight(1f) gives the text column whatever width is left after the photo and the 10
            // dp gap, so long text wraps instead of widening the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Null and blank parts are dropped, e.g. first "X", a blank middle and last "Y"
                // give "X Y" with no double space.
                Text(
                    text = listOfNotNull(empInfo.firstname, empInfo.middlename, empInfo.lastname)
                        .filter { it.isNotBlank() }
                        .joinToString(" "),
                    color = mainColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // The line is left out when there is no designation or no designation has
                // subtypes.
                if (designation.isNotEmpty()) {
                    Text(
                        text = designation,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // A null code leaves nothing after the colon.
                Text(
                    text = "Employee ID : ${empInfo.empcode ?: ""}",
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(modifier = Modifier.height(3.dp))
                // School and session come from the stored session data, not from the employee
                // record.
                Text(
                    text = "${localData.schoolname}  ( ${localData.session} )",
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // A strip in the gender colour closes the card.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .background(getGenderColor(empInfo.gender?.name.orEmpty()))
        )
    }
}
