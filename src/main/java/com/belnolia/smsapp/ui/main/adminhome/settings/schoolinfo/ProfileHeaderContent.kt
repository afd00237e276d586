/*
 * Extension on ConstraintLayoutScope, so it must be called inside a ConstraintLayout; every parent
 * link below refers to that layout. It creates five references and stacks them vertically: the
 * logo, the name, the tagline, the registration line and the classes line, each linked to the
 * bottom of the one before. AsyncImage loads the logo from its HDPI path and shows the school
 * drawable in its place. The registration line is placed by ProfileConstraints, given the tagline
 * reference. The classes line also links to the parent's bottom.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.schoolinfo

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage

import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.adminsettings.schoolinfo.SchoolDetails
import com.belnolia.smsapp.ui.theme.MainColor
import com.belnolia.smsapp.ui.theme.spacing

/**
 * Header of the campus card: the logo, the school name and tagline, then registration, board,
 * medium and classes, each stacked under the one before.
 */
@Composable
fun ConstraintLayoutScope.profileHeaderContent(schoolInfo: SchoolDetails) {
    val spacing = MaterialTheme.spacing
    val details = schoolInfo.schooldetails
    // createRefs is destructured into five references, and each one must be used by exactly one
    // constrainAs call below.
    val (logo, name, tagline, profile, classes) = createRefs()

    // The same drawable is used as both placeholder and error image, so a slow or failing logo
    // load still shows a picture.
    AsyncImage(
        model = schoolInfo.schoollogo.logohdpipath,
        contentDescription = "",
        placeholder = painterResource(R.drawable.school),
        error = painterResource(R.drawable.school),
        modifier = Modifier
            .constrainAs(logo) {
                // Linking both start and end to the parent centres the fixed 80dp logo
                // horizontally.
                top.linkTo(parent.top, margin = spacing.medium)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .size(80.dp)
            .clip(CircleShape),
        contentScale = ContentScale.Crop
    )
    Text(
        text = details.name,
        modifier = Modifier.constrainAs(name) {
            top.linkTo(logo.bottom, margin = spacing.small)
            start.linkTo(parent.start, margin = spacing.medium)
            end.linkTo(parent.end, margin = spacing.medium)
            // fillToConstraints makes the text as wide as the span between the two margins, so
            // TextAlign.Center centres it and a long name wraps inside that span.
            width = Dimension.fillToConstraints
        },
        color = MainColor,
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleLarge
    )
    Text(
        text = schoolInfo.about.tagline,
        modifier = Modifier.constrainAs(tagline) {
            // The tagline has no top margin, so it sits directly under the name.
            top.linkTo(name.bottom)
            start.linkTo(parent.start, margin = spacing.medium)
            end.linkTo(parent.end, margin = spacing.medium)
            width = Dimension.fillToConstraints
        },
        fontSize = 13.sp,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium
    )
    // Example: regno "A12", board "CBSE" and medium "English" show "Reg. No. A12  |  CBSE  |
    // English".
    Text(
        text = "Reg. No. ${details.regno}  |  ${details.board.value}  |  ${details.medium.value}",
        modifier = Modifier.constrainAs(profile, ProfileConstraints(tagline)),
        fontSize = 13.sp,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium
    )
    Text(
        text = "Classes ${details.classfrom.value} to ${details.classto.value}  |  ${details.gender.value}  |  ${details.shift.value}",
        modifier = Modifier.constrainAs(classes) {
            top.linkTo(profile.bottom, margin = spacing.small)
            start.linkTo(parent.start, margin = spacing.medium)
            end.linkTo(parent.end, margin = spacing.medium)
            // This is the only bottom link in the header. It ends the vertical stack at the
            // parent's bottom with a medium margin.
            bottom.linkTo(parent.bottom, margin = spacing.medium)
            width = Dimension.fillToConstraints
        },
        fontSize = 13.sp,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium
    )
}
