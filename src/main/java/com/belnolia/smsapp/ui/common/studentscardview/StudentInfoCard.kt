/*
 * Draws one student's summary card: a gender-coloured background and side stripe, the photo, class
 * and section, name, father's name, the UID line, and either the contact number or the gender,
 * with corner badges for roll number, non-attending status and transport. When isAdminSection is
 * true, taps on the card body are counted so that only even-numbered taps open the dialer. Tapping
 * the photo sets a remembered flag that shows a full-screen viewer, and the viewer's close
 * callback clears it again. GenerateStudentType passes an Int back through its trailing lambda
 * into tagCounter, which then picks the stripe height. The buttons hand navigation to
 * StudentInfoCardStudentNavigate, StudentInfoCardFeeNavigate or viewProfileClick, depending on
 * isAdminSection.
 */
package com.belnolia.smsapp.ui.common.studentscardview

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.notice.Attachment
import com.belnolia.smsapp.ui.common.GenerateStudentType
import com.belnolia.smsapp.ui.common.gallery.GalleryDetailAttachmentViewer
import com.belnolia.smsapp.ui.theme.spacing
import com.belnolia.smsapp.ui.utils.getLoadingPainter
import com.belnolia.smsapp.ui.utils.getGenderCardBgColor
import com.belnolia.smsapp.ui.utils.getGenderColor

/**
 * isAdminSection, which defaults to true, picks between two layouts. The admin layout has
 * dial-on-tap, a Mobile line, and Profile Info and Fee Info buttons. The other layout has no
 * dialing, a Gender line and a single View Profile Info button.
 */
@Composable
fun StudentInfoCard(
    admissionType: String,
    studentDBuid: String,
    classid: String,
    classname: String,
    sectionid: String,
    sectionName: String,
    name: String,
    fathername: String,
    schoolAdmissionNo: String,
    contactNo: String,
    gender: String,
    imageURL: String,
    navController: NavController,
    ews: Boolean,
    rte: Boolean,
    pwd: Boolean,
    staffward: Boolean,
    singlegirlchild: Boolean,
    rollNo: Int,
    feeAccountNo: Int,
    secondchild: Boolean,
    thirdchild: Boolean,
    transportopted: Boolean,
    nonattending: Boolean,
    onClick: () -> Unit,
    isNewAdmission: Boolean,
    isAdminSection: Boolean = true

) {
    // Counts card taps; every second tap opens the dialer
    var callCounter by remember { mutableStateOf(0) }
    // Starts at 0 and is overwritten by GenerateStudentType's callback. Because it is remembered
    // state, each new value recomposes the card and re-evaluates the stripe height below.
    var tagCounter by remember { mutableStateOf(0) }
    // True while the full-screen photo viewer is shown. Only a tap on the photo sets it, and only
    // the viewer's close callback clears it.
    var isViewProfileFullScreen by remember {
        mutableStateOf(false)
    }

    // Theme spacing tokens used for the card's outer padding and for the button paddings.
    val spacing = MaterialTheme.spacing

    // get the context from machine like phone and tablet etc.
    val context = LocalContext.current
    // Padded on start, top and end only, so stacked cards get one medium gap between them. Taps on
    // inner clickables (the photo and the buttons) are handled there and do not reach this
    // counter.
    Card(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(
            start = spacing.medium,
            top = spacing.medium,
            end = spacing.medium
        )
        .clickable {
            // Outside the admin section taps are ignored and the counter never moves, so the
            // dialer cannot open.
            if (isAdminSection) {
                // Example: the first tap makes it 1, and 1 rem 2 = 1, so nothing happens. The
                // second makes it 2, rem 0, and the dialer opens. The third does nothing and the
                // fourth opens it again.
                callCounter++
                if (callCounter.rem(2) == 0) {
                    // ACTION_DIAL with a tel: URI opens the dialer with the number filled in; it
                    // does not place the call itself.
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:$contactNo")
                    }
                    // Started from the composition's LocalContext, with no options bundle.
                    ContextCompat.startActivity(context, intent, null)
                }
            }
        }) {
        // The Box lets the corner badges and the transport icon overlay the main row; the
        // background colour comes from the gender string.
        Box(modifier = Modifier.background(getGenderCardBgColor(gender))) {
            // The roll badge appears only for positive roll numbers, so 0 or a negative value
            // shows nothing.
            if (rollNo > 0) {
                Box(
                    modifier = Modifier.align(Alignment.TopEnd),
                    contentAlignment = Alignment.Center
                ) {
                    // Only a gender that lowercases to exactly "male" gets the male artwork and
                    // black text. Any other string, including an empty one, falls to the female
                    // drawable and white text.
                    val img = if (gender.lowercase() == "male") R.drawable.roll_img_quarter_circle_male else R.drawable.roll_img_quarter_circle_female
                    Image(
                        painter = painterResource(id = img),
                        contentDescription = "",
                        modifier = Modifier.size(35.dp)
                    )
                    // The number is centred on top of the 35dp quarter-circle image because both
                    // sit in the same centred Box.
                    Text(
                        text = rollNo.toString(), color = if (gender.lowercase() == "male") Color.Black else Color.White,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            }
            // The non-attending badge sits in the bottom-end corner and uses the same gender rule
            // for artwork and text colour.
            if (nonattending) {
                Box(
                    modifier = Modifier.align(Alignment.BottomEnd),
                    contentAlignment = Alignment.Center
                ) {
                    val img = if (gender.lowercase() == "male") R.drawable.quarter_circle_male_na else R.drawable.quarter_circle_female_na
                    Image(
                        painter = painterResource(id = img),
                        contentDescription = "",
                        modifier = Modifier.size(30.dp)
                    )
                    Text(
                        text = "NA",
                        color = if (gender.lowercase() == "male") Color.Black else Color.White,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            }
            // Puts the coloured stripe to the left of all the card content.
            Row(
                verticalAlignment = Alignment.Top

            ) {
                // An empty 10dp Column used only as a coloured stripe. It does not size itself to
                // the content, so its height is picked from two inputs: whether the father line is
                // shown, and the tag count. With a father name, 0 or 1 tags give 155dp. With no
                // father name, 1 tag gives 155dp. With 2 tags it is 180dp with a father name and
                // 185dp without.
                Column(
                    modifier = Modifier
                        .width(10.dp)
                        .background(getGenderColor(gender))
                        .height(
                            if (fathername.isNotEmpty() && tagCounter == 1) {
                                155.dp
                            } else if (fathername.isNotEmpty() && tagCounter == 0) {
                                155.dp
                            } else if (fathername.isEmpty() && tagCounter == 1) {
                                155.dp
                            } else if (fathername.isNotEmpty() && tagCounter == 2) {
                                180.dp
                            } else if (fathername.isEmpty() && tagCounter == 2) {
                                185.dp
                            } else {
                                // Every other case lands here, for example an empty father name
                                // with 0 tags, or any tag count above 2.
                                140.dp
                            }
                        )
                ) {
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()

                ) {
                    // Padding is applied twice, so the content sits 10dp in from each edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(5.dp)
                            .padding(5.dp), verticalAlignment = Alignment.Top
                    ) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Coil loads imageURL asynchronously. The gender-based loading painter
                            // shows both while loading and when the load fails, and Crop fills the
                            // 110dp circle.
                            AsyncImage(
                                model = imageURL,
                                contentDescription = "",
                                modifier = Modifier
                                    .size(110.dp)
                                    .clip(CircleShape)
                                    .clickable {
                                        // Only raises the flag; the viewer below reads it on the
                                        // next composition.
                                        isViewProfileFullScreen = true

                                    },
                                placeholder = getLoadingPainter(gender = gender),
                                error = getLoadingPainter(gender = gender),
                                contentScale = ContentScale.Crop
                            )
                            if (isViewProfileFullScreen) {
                                // Passes a one-item attachment list built from name and imageURL.
                                // The trailing lambda is the close callback that hides the viewer
                                // again.
                                GalleryDetailAttachmentViewer(
                                    0,
                                    listOf(
                                        Attachment(
                                            id = 0,
                                            name = name, 0,
                                            "",
                                            path = imageURL,
                                            0, "profile"
                                        )
                                    ),
                                    true,
                                ) {
                                    isViewProfileFullScreen = false
                                }
                            }

                            // Receives the seven flags in this fixed positional order, so swapping
                            // two arguments would silently swap their tags.
                            GenerateStudentType(
                                ews, // EWS
                                rte, // RTE
                                pwd, // PWD
                                staffward, // StaffWard
                                singlegirlchild, // SingleGirlChild
                                secondchild, // SecondChild
                                thirdchild, // Third Child
                            ) {
                                // The count of tags drawn (0 to 2) sets the stripe height.
                                tagCounter = it
                            }

                        }
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Row(
                                verticalAlignment = Alignment.Top
                            ) {
                                Column(
                                    modifier = Modifier.weight(0.6f),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
                                        // The class heading, for example classname "5" and
                                        // sectionName "A" give "( 5 - A )".
                                        Text(
                                            text = "( $classname - $sectionName )",
                                            fontSize = 13.sp,
                                            fontWeight = FontWeight.Bold,
                                            style = MaterialTheme.typography.bodySmall
                                        )
                                        Spacer(modifier = Modifier.height(3.dp))
                                        // A small bordered "New" tag beside the class heading for
                                        // new admissions; its border uses the gender colour.
                                        if (isNewAdmission) {
                                            Box(
                                                modifier = Modifier
                                                    .border(
                                                        1.dp,
                                                        getGenderColor(gender),
                                                        RoundedCornerShape(6.dp)
                                                    )
                                                    .padding(horizontal = 4.dp, vertical = 2.dp),
                                                contentAlignment = Alignment.TopStart
                                            ) {
                                                Text(
                                                    text = "New",
                                                    color = Color.Gray,
                                                    fontSize = 6.sp,
                                                    style = MaterialTheme.typography.bodySmall
                                                )
                                            }
                                        }

                                    }
                                    Text(
                                        text = name,
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.Bold,
                                        style = MaterialTheme.typography.bodySmall
                                    )
                                    Spacer(modifier = Modifier.height(3.dp))
                                    // The father line is left out when the name is empty, and that
                                    // same emptiness check feeds the stripe height.
                                    if (fathername.isNotEmpty()) {
                                        Text(
                                            text = "$fathername ( F )",
                                            color = Color.Black,
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Bold,
                                            style = MaterialTheme.typography.bodySmall
                                        )
                                    }
                                    Spacer(modifier = Modifier.height(3.dp))
                                    // The fee account number is added only when it is positive.
                                    // For example, schoolAdmissionNo "A12" with 345 gives "UID -
                                    // A12 ( 345 )", and with 0 gives "UID - A12". The text is red
                                    // when admissionType lowercases to "temp", so "Temp" and
                                    // "TEMP" match too.
                                    Text(
                                        text =
                                        if (feeAccountNo > 0) "UID - $schoolAdmissionNo ( $feeAccountNo )" else "UID - $schoolAdmissionNo",
                                        color = if (admissionType.lowercase() == "temp") Color.Red else Color.Black,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Bold,
                                        style = MaterialTheme.typography.bodySmall
                                    )
                                    Spacer(modifier = Modifier.height(3.dp))
                                    // The admin view shows the same contactNo that the card taps
                                    // dial; the other view shows the raw gender string instead.
                                    Text(
                                        text = if (isAdminSection) "Mobile - $contactNo" else "Gender -$gender",
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Bold,
                                        style = MaterialTheme.typography.bodySmall
                                    )
                                }
                            }
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                // Admins get two navigation buttons; everyone else gets the single
                                // view button in the else branch.
                                if (isAdminSection) {
                                    Row(verticalAlignment = Alignment.Top) {
                                        Box(
                                            modifier = Modifier
                                                .clip(RoundedCornerShape(spacing.small))
                                                .wrapContentWidth()
                                                .background(MaterialTheme.colorScheme.primary)
                                                .clickable {
                                                    // StudentInfoCardStudentNavigate returns a function,
                                                    // and the trailing () invokes it straight away on
                                                    // each tap.
                                                    StudentInfoCardStudentNavigate(navController, studentDBuid)()
                                                }, contentAlignment = Alignment.TopStart
                                        ) {
                                            Text(
                                                text = "Profile Info",
                                                modifier = Modifier.padding(
                                                    start = spacing.small,
                                                    top = spacing.extraSmall,
                                                    end = spacing.small,
                                                    bottom = spacing.extraSmall
                                                ),
                                                color = MaterialTheme.colorScheme.onSecondary,
                                                style = MaterialTheme.typography.bodySmall
                                            )
                                        }

                                        Spacer(modifier = Modifier.width(10.dp))

                                        // Uses the same build-then-invoke pattern.
                                        // StudentInfoCardFeeNavigate receives the context and the
                                        // student, class, section, contact and fee account values,
                                        // and its result is invoked at once.
                                        Box(
                                            modifier = Modifier
                                                .clip(RoundedCornerShape(spacing.small))
                                                .wrapContentWidth()
                                                .background(MaterialTheme.colorScheme.primary)
                                                .clickable {
                                                    // The arguments are positional, so their order must
                                                    // match StudentInfoCardFeeNavigate's parameter list.
                                                    StudentInfoCardFeeNavigate(
                                                        admissionType,
                                                        context,
                                                        schoolAdmissionNo,
                                                        navController,
                                                        studentDBuid,
                                                        classid,
                                                        classname,
                                                        sectionid,
                                                        sectionName,
                                                        name,
                                                        contactNo,
                                                        feeAccountNo
                                                    )()
                                                }, contentAlignment = Alignment.TopStart
                                        ) {
                                            Text(
                                                text = "Fee Info",
                                                modifier = Modifier.padding(
                                                    start = spacing.small,
                                                    top = spacing.extraSmall,
                                                    end = spacing.small,
                                                    bottom = spacing.extraSmall
                                                ),
                                                color = MaterialTheme.colorScheme.onSecondary,
                                                style = MaterialTheme.typography.bodySmall
                                            )
                                        }
                                    }
                                } else {
                                    // The non-admin branch has one button and passes only the
                                    // navController and the student id.
                                    Row(verticalAlignment = Alignment.Top) {
                                        Box(
                                            modifier = Modifier
                                                .clip(RoundedCornerShape(spacing.small))
                                                .wrapContentWidth()
                                                .background(MaterialTheme.colorScheme.primary)
                                                .clickable {
                                                    // The non-admin button opens the staff's read-only
                                                    // profile of this student.
                                                    viewProfileClick(navController, studentDBuid)
                                                }, contentAlignment = Alignment.TopStart
                                        ) {
                                            Text(
                                                text = "View Profile Info",
                                                modifier = Modifier.padding(
                                                    start = spacing.small,
                                                    top = spacing.extraSmall,
                                                    end = spacing.small,
                                                    bottom = spacing.extraSmall
                                                ),
                                                color = MaterialTheme.colorScheme.onSecondary,
                                                style = MaterialTheme.typography.bodySmall
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (transportopted) {
                // The transport icon has no alignment modifier, so it lands in the Box's default
                // top-start corner. Because it is the Box's last child, it is drawn above the
                // stripe and the row. The artwork follows the same "male"-or-other rule as the
                // badges.
                Image(
                    painter = painterResource(
                        id = if (gender.lowercase() == "male") {
                            R.drawable.quarter_circle_male_trans
                        } else {
                            R.drawable.quarter_circle_female_trans
                        }
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .size(30.dp)
                        .background(Color.Transparent),
                )
            }
        }
    }
}
