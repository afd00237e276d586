/*
 * Shows a read-only, scrolling summary of one SchoolDetails record as a column of rounded cards: a
 * profile header, then address, contact, email, website and facility sections. schoolInfoCard
 * places the six sections in a ConstraintLayout, with each one hung below the previous, so that
 * chain of links sets their order on screen. Each section composable takes the same schoolInfo,
 * reads its own fields from contactdetails or schoolfacilities, and keeps no state of its own.
 * When the caller passes a new SchoolDetails, the cards recompose with the new text.
 */
package com.belnolia.smsapp.ui.main.adminhome.settings.schoolinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.adminsettings.schoolinfo.SchoolDetails
import com.belnolia.smsapp.ui.theme.LightMainColor
import com.belnolia.smsapp.ui.theme.MainColor
import com.belnolia.smsapp.ui.theme.spacing

/**
 * Builds the scrolling page. verticalScroll comes before fillMaxSize in the modifier chain, so the
 * ConstraintLayout is measured with unbounded height. A stack taller than the screen therefore
 * scrolls instead of being cut off at the bottom.
 */
@Composable
fun schoolInfoCard(schoolInfo: SchoolDetails){
    val context = LocalContext.current
    val modifier = Modifier
        .verticalScroll(rememberScrollState())
        .fillMaxSize()
    ConstraintLayout(
        modifier
    ) {
        // Each Box below has its top linked to the bottom of the Box before it: profile, address,
        // contact, email, website, facility. To reorder sections, change the top.linkTo targets.
        // Moving the Box blocks in the source has no effect on their position.
        val (profile, address, contact, email,website,facility) = createRefs()
        // The theme's spacing values are used for the padding around each section box.
        val spacing = MaterialTheme.spacing

        // Every section links both start and end to the parent and uses the default bias, so each
        // wrapped card is centred across the width. Its fillMaxWidth(0.95f) then leaves an even
        // margin on both sides.
        Box(
            modifier = Modifier
                .constrainAs(profile) {
                    // Only the first section is anchored to the parent's top; all the others hang
                    // from it.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .wrapContentSize()
                .padding(bottom = spacing.small),
            contentAlignment = Alignment.TopStart
        ){
            SchoolProfileHeader(schoolInfo)
        }
        Box(
            modifier = Modifier
                .constrainAs(address) {
                    // The padding sits inside each constrained box, so gaps add up between
                    // neighbours. Between the header and the address there are two spacing.small
                    // units: the header's bottom padding plus the address's top padding. The same
                    // holds for every later pair.
                    top.linkTo(profile.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .wrapContentSize()
                .padding(
                    top = spacing.small,
                    bottom = spacing.small
                ),
            contentAlignment = Alignment.TopStart
        ){
            SchoolAddress(schoolInfo)
        }
        Box(
            modifier = Modifier
                .constrainAs(contact) {
                    top.linkTo(address.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .wrapContentSize()
                .padding(top = spacing.small,bottom = spacing.small),
            contentAlignment = Alignment.TopStart
        ){
            SchoolContact(schoolInfo)
        }
        Box(
            modifier = Modifier
                .constrainAs(email) {
                    top.linkTo(contact.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .wrapContentSize()
                .padding(top = spacing.small,bottom = spacing.small),
            contentAlignment = Alignment.TopStart
        ){
            SchoolEmail(schoolInfo)
        }
        Box(
            modifier = Modifier
                .constrainAs(website) {
                    // Here padding comes before wrapContentSize, the reverse of the boxes above.
                    // Either way, the small top and bottom gap still surrounds the card.
                    top.linkTo(email.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(top = spacing.small,bottom = spacing.small)
                .wrapContentSize(),
            contentAlignment = Alignment.TopStart
        ){
            SchoolWebsite(schoolInfo)
        }
        Box(
            modifier = Modifier
                .constrainAs(facility) {
                    top.linkTo(website.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(top = spacing.small,bottom = spacing.small)
                .wrapContentSize(),
            contentAlignment = Alignment.TopStart
        ){
            SchoolFacility(schoolInfo)
        }

    }
}

/**
 * Provides a white card at 95% width with 15dp corners. Everything inside it is drawn by
 * profileHeaderContent, which receives the same schoolInfo.
 */
@Composable
fun SchoolProfileHeader(schoolInfo: SchoolDetails){
    Card(
        modifier = Modifier.fillMaxWidth(0.95f),
        shape = RoundedCornerShape(15.dp)
    ) {
        ConstraintLayout(
            modifier = Modifier
                .background(Color.White)
        ) {
            profileHeaderContent(schoolInfo)
        }
    }

}
/**
 * Shows the postal address next to a location icon on the light main colour. The border uses the
 * same 15dp rounded shape as the card, so the grey outline follows the card's corners.
 */
@Composable
fun SchoolAddress(schoolInfo: SchoolDetails){
    val spacing = MaterialTheme.spacing
    Card(
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .border(0.5.dp,Color.Gray,RoundedCornerShape(15.dp)),
        shape = RoundedCornerShape(15.dp)
    ) {
        Column(
            modifier = Modifier
                .background(LightMainColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(MaterialTheme.spacing.medium),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                // In the Row, the icon takes weight 0.2 and the text takes weight 0.8. The width
                // left after the medium padding is split one to four between them, so long text
                // wraps within its share instead of pushing the icon out.
                Icon(
                    imageVector = Icons.Default.LocationOn,
                    contentDescription = "",
                    modifier = Modifier
                        .weight(0.2F)
                        .height(40.dp)
                        .width(40.dp),
                    tint = MainColor
                )
                // Joins address, city and state with a line break after the address. For example,
                // address "A", city "C" and state "S" appear as "A," on one line and "C, S" on the
                // next. Alignment.Top on the Row keeps the icon level with the first line.
                Text(
                    text = schoolInfo.contactdetails.address+",\n"+
                            schoolInfo.contactdetails.city+", "+
                            schoolInfo.contactdetails.state,
                    modifier = Modifier
                        .weight(0.8F))

            }
        }
    }

}
/**
 * Shows three lines of contact data beside a support icon. This Row centres vertically, so the
 * icon sits level with the middle of the three-line text column rather than its top.
 */
@Composable
fun SchoolContact(schoolInfo: SchoolDetails){
    val spacing = MaterialTheme.spacing
    Card(
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .border(0.5.dp,Color.Gray,RoundedCornerShape(15.dp)),
        shape = RoundedCornerShape(15.dp)
    ) {
        Column(
            modifier = Modifier.background(LightMainColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(MaterialTheme.spacing.medium),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){
               Icon(
                   painter = painterResource(id = R.drawable.ic_contact_support),
                   contentDescription = "",
                   modifier = Modifier
                       .weight(0.2F)
                       .height(40.dp)
                       .width(40.dp),
                   tint = MainColor
               )
                Column(
                    modifier = Modifier
                        .weight(0.8F),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // toString() turns the contact field into text whatever its type, so it is
                    // shown exactly as the model holds it.
                    Text(text = schoolInfo.contactdetails.contact.toString())
                    // The labels are written in here. Only the raw mobile and landline values come
                    // from the model.
                    Text(text = "Phone - "+schoolInfo.contactdetails.mobile)
                    Text(text = "Landline - "+schoolInfo.contactdetails.landline)
                }

            }
        }
    }
}
/**
 * Shows the email address on a single row, with the same 20/80 icon and text split and the same
 * bordered card styling as the address section.
 */
@Composable
fun SchoolEmail(schoolInfo: SchoolDetails){
    Card(
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .border(0.5.dp, Color.Gray, RoundedCornerShape(15.dp)),
        shape = RoundedCornerShape(15.dp)
    ) {
        Column(
            modifier = Modifier
                .background(LightMainColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(MaterialTheme.spacing.medium),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Email,
                    contentDescription = "",
                    modifier = Modifier
                        .weight(0.2F)
                        .height(40.dp)
                        .width(40.dp),
                    tint = MainColor
                )
                Text(
                    text = schoolInfo.contactdetails.email,
                    modifier = Modifier.weight(0.8F)
                )
            }
        }
    }
}
/**
 * Shows the website value as plain Text next to a touch icon. No click handling is attached in
 * this composable, so tapping it does nothing here.
 */
@Composable
fun SchoolWebsite(schoolInfo: SchoolDetails){
    Card(
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .border(0.5.dp,Color.Gray,RoundedCornerShape(15.dp)),
        shape = RoundedCornerShape(15.dp)
    ) {
        Column(
            modifier = Modifier
                .background(LightMainColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(MaterialTheme.spacing.medium),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                Icon(
                    painter = painterResource(id = R.drawable.ic_touch_app_blue_34),
                    contentDescription = "",
                    modifier = Modifier
                        .weight(0.2F)
                        .height(40.dp)
                        .width(40.dp),
                    tint = MainColor
                )
                Text(
                    text = schoolInfo.contactdetails.website,
                    modifier = Modifier
                        .weight(0.8F))

            }
        }
    }

}
/**
 * Lists five facility flags on a white body, between a light main colour band at the top and
 * another at the bottom.
 */
@Composable
fun SchoolFacility(schoolInfo: SchoolDetails) {
    Card(
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .border(0.5.dp, Color.Gray, RoundedCornerShape(15.dp)),
        shape = RoundedCornerShape(15.dp)
    ) {
        // The inner Column repeats the card's grey 15dp border and fills the card's width. The
        // background is drawn after the border, inside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    0.5.dp,
                    Color.Gray,
                    RoundedCornerShape(15.dp)
                )
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This 20dp full-width band in the light main colour forms the coloured top edge of
            // the facility card.
            Spacer(
                modifier = Modifier
                    .height(20.dp)
                    .background(LightMainColor)
                    .fillMaxWidth()
            )
            // The two 5dp spacers together leave 10dp of white space between the top band and the
            // first line of text.
            Spacer(
                modifier = Modifier
                    .height(5.dp)
                    .fillMaxWidth()
            )
            // This Spacer has no width set. Inside a Column only its 5dp height affects the
            // layout.
            Spacer(
                modifier = Modifier
                    .height(5.dp)
            )
            // Only start padding is applied, so the facility lines sit against the coloured bands
            // above and below with no extra vertical inset.
            Column(
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each line joins a fixed label to the raw field value with string concatenation.
                // The value is shown in its string form as is, with no mapping to friendlier
                // wording in this composable.
                Text(
                    text = "Transport : " + schoolInfo.schoolfacilities.istransport,
                    style = MaterialTheme.typography.titleSmall
                )
                Text(
                    text = "Hostel : " + schoolInfo.schoolfacilities.ishostel,
                    style = MaterialTheme.typography.titleSmall
                )
                Text(
                    text = "Canteen : " + schoolInfo.schoolfacilities.iscanteen,
                    style = MaterialTheme.typography.titleSmall
                )
                // The smart class value is read from the field smartclass, without the "is" prefix
                // the other four flag fields use.
                Text(
                    text = "Smart Class : " + schoolInfo.schoolfacilities.smartclass,
                    style = MaterialTheme.typography.titleSmall
                )
                Text(
                    text = "Dress Code : " + schoolInfo.schoolfacilities.isdresscode,
                    style = MaterialTheme.typography.titleSmall
                )
            }
            // This 10dp band in the light main colour closes the bottom of the facility card,
            // matching the top band.
            Spacer(
                modifier = Modifier
                    .height(10.dp)
                    .fillMaxWidth()
                    .background(LightMainColor)
            )
        }
    }
}
