/*
 * Builds a read-only student profile in Jetpack Compose from one StudentInfo.
 * StudentNonEditableScreen draws a header card with the name, class, admission and roll numbers
 * and an age strip. A circular photo overlaps the card's top edge and opens a full-screen viewer
 * when tapped. After the header it calls StudentCommunicationCard, StudentDetailsCard and
 * StudentAddressCard in that order, passing each the same StudentInfo. Each of those cards opens
 * with StudentProfileHeaderCommon and lists its fields through PersonalDetailsRow. The only state
 * is the full-screen flag held in the entry composable.
 */
package com.belnolia.smsapp.ui.common.studentprofilenoneditable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.data.models.student.StudentInfo
import com.belnolia.smsapp.ui.common.calculateAgePart
import com.belnolia.smsapp.ui.common.gallery.GalleryDetailAttachmentViewer
import com.belnolia.smsapp.ui.main.adminhome.employee.PersonalDetailsRow
import com.belnolia.smsapp.ui.theme.mainColor

/**
 * Emits the header Box, a spacer and three detail cards one after another with no wrapping layout,
 * so the caller's container decides how they stack.
 */
@Composable
fun StudentNonEditableScreen(
    stdInfo: StudentInfo, navController: NavController
){
    // Only the photo card's click sets this to true, and only the viewer's dismiss callback sets
    // it back to false. remember keeps the value across recompositions, so the viewer stays open
    // until it is dismissed.
    var isViewProfilePicInFullScreen by remember {
        mutableStateOf(false)
    }
    // The photo card is 70dp and aligned TopCenter, while the info card is pushed down by 30dp.
    // The photo therefore overlaps the card's top edge by 40dp, which is why the inner Column adds
    // 40dp of top padding to keep the text below it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        contentAlignment = Alignment.TopStart
    ){
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 30.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 12.dp
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp)
                    .padding(top = 40.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Joins the first, middle and last name with spaces, then appends class and
                // section in parentheses, for example "<first> <middle> <last> ( <class> -
                // <section> )".
                Text(
                    text = "${stdInfo.studentdetails?.firstname} " +
                            "${stdInfo.studentdetails?.middlename} " +
                            "${stdInfo.studentdetails?.lastname}" +
                            " ( ${stdInfo.studentdetails.classname} - ${stdInfo.studentdetails.section} )",
                    style = MaterialTheme.typography.titleSmall,
                )
                //Name of Student with Class
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = "Admission No: ${stdInfo.admissionnumber}",
                    style = MaterialTheme.typography.bodySmall,
                )
                Text(
                    text = "Roll No: ${stdInfo.studentdetails.rollno}",
                    style = MaterialTheme.typography.bodySmall,
                )
                // The reference number appears only when feeledgreno is greater than zero. A zero
                // or negative value hides the line entirely.
                if(stdInfo.studentdetails.feeledgreno > 0){
                    Text(
                        text = "Reference No: ${stdInfo.studentdetails.feeledgreno}",
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            val dateOfBirth= stdInfo.studentdetails.dob
            // calculateAgePart returns a nullable Triple. When it returns null, the destructuring
            // falls back to zeros, and the strip reads "0 years 0 months 0 days".
            val (years, months, days) = calculateAgePart(dateOfBirth) ?: Triple(0, 0, 0)
            // Only the unit words get a 12sp span, so the numbers keep the default size. For
            // example, years 7, months 3 and days 12 render as "7 years 3 months 12 days" with
            // smaller unit words. The strip is full width on mainColor with white centered text.
            Text(
                text = buildAnnotatedString {
                    append("$years")
                    withStyle(
                        style = SpanStyle(
                            fontSize = 12.sp
                        )
                    ) {
                        append(" years ")
                    }
                    append("$months")
                    withStyle(
                        style = SpanStyle(
                            fontSize = 12.sp
                        )
                    ) {
                        append(" months ")
                    }
                    append("$days")
                    withStyle(
                        style = SpanStyle(
                            fontSize = 12.sp
                        )
                    ) {
                        append(" days")
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(mainColor)
                    .padding(5.dp),
                color = Color.White,
                textAlign = TextAlign.Center
            )
        }
        // Declared after the info card inside the Box, so it draws on top of it. Its onClick is
        // the only way to open the full-screen viewer.
        Card(
            onClick = {
                isViewProfilePicInFullScreen = true
            },
            modifier = Modifier
                .size(70.dp)
                .align(Alignment.TopCenter),
            shape = CircleShape,
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
            border = BorderStroke(1.dp, Color.White)

        ) {
            // The thumbnail uses the first photograph of any type. The full-screen viewer instead
            // picks the first photograph whose type equals "student", ignoring case. The two can
            // therefore show different images when several photographs exist. A null photograph
            // list gives AsyncImage a null model.
            val photoPath = stdInfo.photograph?.firstOrNull()?.filepath
            AsyncImage(
                model = photoPath,
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        // Emitted last in the Box, so the viewer is layered above both cards. It receives a
        // one-element list starting at index 0, and its trailing lambda closes it by clearing the
        // flag.
        if(isViewProfilePicInFullScreen){
            GalleryDetailAttachmentViewer(
                0,
                listOf(
                    Attachment(
                        0,
                        stdInfo.studentdetails.firstname,
                        0,
                        "",
                        stdInfo.photograph?.firstOrNull {
                            // lowercase makes the type match case-insensitive. If no entry
                            // matches, or the list is null, the file path falls back to an empty
                            // string.
                            it.photographtype?.lowercase() == "student"
                        }?.filepath ?: "",
                        0,
                        "profile"
                    )
                ),
                isSingleImage = true
            ) {
                isViewProfilePicInFullScreen = false
            }
        }
    }
    // These composables sit outside the Box, at the same level as the header. Their order here is
    // the order they appear on screen: contact, personal details, then address.
    Spacer(modifier = Modifier
        .height(10.dp))
    StudentCommunicationCard(stdInfo, navController)
    StudentDetailsCard(stdInfo, navController)
    StudentAddressCard(stdInfo, navController)
}

/**
 * Draws a section heading: an 18dp circular icon on mainColor with 2dp inner padding and a white
 * tint, then a bold label, followed by a thin divider. The Row fills the width with Center
 * arrangement, so the heading is centered even though the Column aligns Start.
 */
@Composable
fun StudentProfileHeaderCommon(label: String, icon: ImageVector){
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ){
            Icon(
                imageVector = icon,
                contentDescription = "",
                modifier = Modifier
                    .size(18.dp)
                    .clip(CircleShape)
                    .background(mainColor)
                    .padding(2.dp),
                tint = Color.White
            )
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = label,
                modifier = Modifier.padding(),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        Spacer(modifier = Modifier.height(5.dp))
        HorizontalDivider(thickness = .5.dp)
    }

}

/**
 * Shows the address section of the profile using only the first entry of addressdetails.
 */
@Composable
fun StudentAddressCard(std: StudentInfo, navController : NavController){
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 12.dp),
        border = BorderStroke(0.1.dp, Color.LightGray)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            val addressDetail = std.addressdetails?.firstOrNull()
            StudentProfileHeaderCommon(
                label = "Address",
                icon = Icons.Default.LocationOn
            )
            // When addressdetails is null or empty, only the heading is drawn and no rows follow.
            if (addressDetail != null) {
                Spacer(modifier = Modifier.height(10.dp))
                PersonalDetailsRow("Address", addressDetail.address)
                PersonalDetailsRow("Landmark", addressDetail.landmark)
                PersonalDetailsRow("Pin code", addressDetail.pincode)
                PersonalDetailsRow("City", addressDetail.city)
                PersonalDetailsRow("State", addressDetail.state)
                PersonalDetailsRow("Country", addressDetail.country)
            }
        }
        // Card content stacks vertically, so this 2dp mainColor bar sits below the Column as the
        // card's bottom accent line. The same pattern ends the other two cards.
        Spacer(modifier = Modifier
            .height(2.dp)
            .fillMaxWidth()
            .background(mainColor))
    }
}

/**
 * Lists the student's phone numbers and email. All four rows are always emitted, and any handling
 * of blank or null values is left to PersonalDetailsRow.
 */
@Composable
fun StudentCommunicationCard(std: StudentInfo, navController: NavController){
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 12.dp),
        border = BorderStroke(0.1.dp, Color.LightGray)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            StudentProfileHeaderCommon(
                label = "Mobile and Email",
                icon = Icons.Default.Call
            )
            Spacer(modifier = Modifier.height(10.dp))
            PersonalDetailsRow("Primary Phone No.", std.studentdetails.mobilenumber)
            PersonalDetailsRow("Alternative No. 1", std.studentdetails.alternatenumberone)
            PersonalDetailsRow("Alternative No. 2", std.studentdetails.alternatenumbertwo)
            PersonalDetailsRow("Email", std.studentdetails.email)
        }
        Spacer(modifier = Modifier
            .height(2.dp)
            .fillMaxWidth()
            .background(mainColor))
    }
}

/**
 * Lists the student's name, parents' names and personal attributes, reading from studentdetails
 * and familydetails.
 */
@Composable
fun StudentDetailsCard(std: StudentInfo, navController: NavController){
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 12.dp),
        border = BorderStroke(0.1.dp, Color.LightGray)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            StudentProfileHeaderCommon(
                label = "Personal Details",
                icon = Icons.Default.Person
            )
            // Uses the same spaced three-part name as the header, but without the class and
            // section suffix.
            val stdName = "${std.studentdetails?.firstname} ${std.studentdetails.middlename} ${std.studentdetails.lastname}"

            Spacer(modifier = Modifier.height(10.dp))
            PersonalDetailsRow("Name",stdName)
            // familydetails is nullable, so both parent rows receive null when it is missing and
            // rely on PersonalDetailsRow to accept that.
            PersonalDetailsRow("Father Name", std.familydetails?.fathername)
            PersonalDetailsRow("Mother Name", std.familydetails?.mothername)
            PersonalDetailsRow("Gender", std.studentdetails.gender)
            PersonalDetailsRow("Caste", std.studentdetails.caste)
            // Keeps only the text before the first 'T', which drops a time part from an ISO-style
            // timestamp. A value with no 'T' is shown whole.
            PersonalDetailsRow("DOB", std.studentdetails.dob.split('T')[0])
            PersonalDetailsRow("Nationality", std.studentdetails.nationality)
            PersonalDetailsRow("BloodGroup", std.studentdetails.bloodgroup)
            PersonalDetailsRow("Aadhaar No.", std.studentdetails.aadharno)
        }
        Spacer(modifier = Modifier
            .height(2.dp)
            .fillMaxWidth()
            .background(mainColor))
    }
}
