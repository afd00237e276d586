package com.belnolia.smsapp.ui.main.studenthome.dashboard

import android.os.Build
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.belnolia.smsapp.R
import com.belnolia.smsapp.ui.StudentAppScreen
import com.belnolia.smsapp.ui.common.dashboard.MenuCardHalfScreen
import com.belnolia.smsapp.ui.main.adminhome.dashboard.components.finance.ReportSubComponentCard
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.theme.redCol

@Composable
fun StudentDashboardNavigation(navController: NavController) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Navigation Menu",
            modifier = Modifier.padding(start = 10.dp, top = 10.dp, bottom = 5.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(modifier = Modifier.height(5.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The unnamed arguments after the named modifier and imgModifier compile only while
            // those two stay in their declared positions, so the title, subtitle and icon must
            // follow the parameter order of MenuCardHalfScreen.
            MenuCardHalfScreen(
                modifier = Modifier.weight(0.55f),
                imgModifier = Modifier.scale(1f),
                "Fee Details",
                "Fee paid and upcoming fee info",
                R.drawable.ic_rupee_blue
            ) {
                navController.navigate(StudentAppScreen.Fee.Home.route)
            }

            Spacer(modifier = Modifier.width(5.dp))

            // Weights are shared among siblings, so after the 5 dp spacer this Row gets 45% of the
            // remaining width and the card beside it gets 55%. On a 360 dp screen with 10 dp of
            // row padding, that is about (340 − 5) × 0.45 ≈ 151 dp here and about 184 dp for the
            // card.
            Row(
                modifier = Modifier
                    .weight(0.45f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // Inside the nested Row the two 0.45 weights are equal, so each small card gets
                // half of what is left after the 5 dp spacer, about (151 − 5) / 2 = 73 dp in the
                // example above. Only the ratio between siblings matters, not the value 0.45
                // itself.
                ReportSubComponentCard(
                    modifier = Modifier.weight(0.45f),
                    icon = R.drawable.ic_timetable_dashboard,
                    label = "TimeTable"
                ) {
                    navController.navigate(StudentAppScreen.TimeTable.Home.route)
                }

                Spacer(modifier = Modifier.width(5.dp))

                ReportSubComponentCard(
                    modifier = Modifier.weight(0.45f),
                    imgModifier = Modifier.scale(1.2f),
                    icon = R.drawable.ic_leave_dashboard,
                    label = "Apply Leave"
                ) {
                    navController.navigate(StudentAppScreen.Leave.Home.route)
                }
            }
        }

        Spacer(modifier = Modifier.height(5.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This row repeats the 55/45 split of the row above, so the left cards and the pairs
            // of small cards line up from row to row.
            MenuCardHalfScreen(
                modifier = Modifier.weight(0.55f),
                imgModifier = Modifier.scale(1f),
                "Assignment",
                "Your homework and all assignments",
                R.drawable.ic_assignment_dashboard
            ) {
                navController.navigate(StudentAppScreen.Assignment.Home.route)
            }

            Spacer(modifier = Modifier.width(5.dp))

            Row(
                modifier = Modifier
                    .weight(0.45f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                ReportSubComponentCard(
                    modifier = Modifier.weight(0.45f),
                    icon = R.drawable.ic_syllabus_dashboard,
                    label = "Syllabus"
                ) {
                    navController.navigate(StudentAppScreen.Syllabus.Home.route)
                }

                Spacer(modifier = Modifier.width(5.dp))

                ReportSubComponentCard(
                    modifier = Modifier.weight(0.45f),
                    icon = R.drawable.ic_calender_dashboard,
                    label = "Calendar"
                ) {
                    navController.navigate(StudentAppScreen.Calendar.Home.route)
                }
            }
        }

        Spacer(modifier = Modifier.height(5.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            MenuCardHalfScreen(
                modifier = Modifier.weight(0.55f),
                imgModifier = Modifier.scale(0.9f),
                "Contact Us",
                "Need Help Connect Us",
                R.drawable.ic_info
            ) {
                navController.navigate(StudentAppScreen.ContactUs.Home.route)
            }

            Spacer(modifier = Modifier.width(5.dp))

            Row(
                modifier = Modifier
                    .weight(0.45f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                ReportSubComponentCard(
                    modifier = Modifier.weight(0.45f),
                    icon = R.drawable.ic_video_play,
                    label = "Videos"
                ) {
                    // This card opens the video gallery route, while the next card opens
                    // Gallery.Home.
                    navController.navigate(StudentAppScreen.Gallery.VideoHome.route)
                }

                Spacer(modifier = Modifier.width(5.dp))

                ReportSubComponentCard(
                    modifier = Modifier.weight(0.45f),
                    icon = R.drawable.ic_collections,
                    label = "Gallery"
                ) {
                    navController.navigate(StudentAppScreen.Gallery.Home.route)
                }
            }
        }
    }
}

@Composable
fun KnowUrClassNavigation(navController: NavController) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // This wrapper Column only adds 5 dp of vertical padding around the heading.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Know Your Class",
                modifier = Modifier.padding(start = 10.dp, top = 5.dp, end = 0.dp, bottom = 0.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The two equal 0.45 weights split the row evenly. Each card gets half of the width
            // left after the 5 dp spacer and the 10 dp of horizontal padding.
            MenuCardHalfScreen(
                modifier = Modifier.weight(0.45f),
                imgModifier = Modifier.scale(1f),
                "Your Fellow",
                "Know your Class fellow",
                R.drawable.ic_newadmission_blue
            ) {
                navController.navigate(StudentAppScreen.KnowYourClass.Home.route)
            }

            Spacer(modifier = Modifier.width(5.dp))

            MenuCardHalfScreen(
                modifier = Modifier.weight(0.45f),
                imgModifier = Modifier.scale(1f),
                "Your Teachers",
                "Know your Teachers",
                R.drawable.ic_groups_2_24
            ) {
                navController.navigate(StudentAppScreen.MyTeacherList.Home.route)
            }
        }
    }
}

@Composable
fun AppMessageMenu(
    count: Int,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Your Inbox",
            modifier = Modifier.padding(start = 10.dp, top = 5.dp, end = 0.dp, bottom = 0.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall
        )

        // The whole card is the tap target. The text and arrow icon have no click handlers of
        // their own, so a tap anywhere inside fires onClick.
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
                    .padding(end = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // A fixed 8 × 60 dp strip painted in mainColor marks the card's left edge.
                // Together with the 60 dp animation it sets the row's height.
                Spacer(
                    modifier = Modifier
                        .width(8.dp)
                        .height(60.dp)
                        .background(mainColor)
                )

                Image(
                    painter = painterResource(id = R.drawable.img_appmessage_card_icon),
                    contentDescription = "",
                    modifier = Modifier
                        .size(50.dp)
                )

                // This is the only weighted child of the Row, so it takes all width left after the
                // 8 dp strip, the 50 dp image, the 60 dp animation and the 10 dp end padding. The
                // 0.7 value has no effect on its own.
                Column(
                    modifier = Modifier
                        .weight(0.7f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Your all important updates",
                        style = MaterialTheme.typography.bodySmall
                    )

                    Spacer(modifier = Modifier.height(5.dp))

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = buildAnnotatedString {
                                append("Your Inbox")
                                // A count of zero or below shows only the plain label. A count of
                                // 3 renders as "Your Inbox  ( 3 new )", with the suffix in red at
                                // 12 sp.
                                if (count > 0) {
                                    withStyle(
                                        style = SpanStyle(
                                            color = redCol,
                                            fontSize = 12.sp
                                        )
                                    ) {
                                        append("  ( $count new )")
                                    }
                                }
                            },
                            color = Color(0xFF157CF4),
                            style = MaterialTheme.typography.titleSmall
                        )

                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = "",
                            tint = Color(0xFF157CF4)
                        )
                    }
                }

                val context = LocalContext.current
                // Animated GIF support: ImageDecoder on API 28+, GifDecoder below
                val imageLoader = ImageLoader.Builder(context)
                    .components {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            add(ImageDecoderDecoder.Factory())
                        } else {
                            add(GifDecoder.Factory())
                        }
                    }
                    .build()

                // Without one of the decoders added above, Coil would draw this animated drawable
                // as a still image.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = R.drawable.message_notification_full,
                        imageLoader = imageLoader
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .size(60.dp)
                )
            }
        }
    }
}
