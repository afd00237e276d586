/*
 * Renders a birthday greeting card for one student record in Jetpack Compose. A white card sized
 * to the screen holds a primary-colored row. The row shows the student's picture, loaded
 * asynchronously from its URL, followed by the greeting text drawn over a balloon image. The
 * greeting is first built as a string with <b> tags. A regex then splits it into plain and bold
 * segments, which are interleaved into an annotated string, so no HTML parsing takes place.
 */
package com.belnolia.smsapp.ui.common.dashboard.studentbirthday

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem

@Composable
fun BirthdayWishCard(item : StudentSearchInfoItem) {
    // The width is the screen width minus 10dp, matching the 5dp horizontal padding on each side;
    // on a 360dp screen the card is 350dp wide.
    Card (
        modifier = Modifier
            .padding(horizontal = 5.dp)
            .width(LocalConfiguration.current.screenWidthDp.dp - 10.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ){
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.primary)
                .padding(horizontal = 0.dp, vertical = 15.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(5.dp))
            // Clipping this 90dp square with CircleShape makes the cropped picture round.
            Card (
                modifier = Modifier
                    .size(90.dp)
                    .clip(CircleShape)
            ){
                AsyncImage(
                    model = item.picurl,
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }

            Spacer(modifier = Modifier.width(5.dp))
            val htmlText = "Today  is <b>${item.searchdata}</b> Birthday of Class <b>${item.classname} - </b> (<b>${item.sectionname}</b>) and Roll No. is <b>${item.studentrollno}</b>"

            // Use regular expressions to extract bolded parts
            val boldRegex = Regex("<b>(.*?)</b>")
            // Group 1 is the text between the tags. The lazy .*? stops at the nearest </b>, so
            // each tag pair yields its own match instead of one span from the first <b> to the
            // last </b>.
            val boldParts = boldRegex.findAll(htmlText).map { it.groupValues[1] }.toList()
            // Splitting on the same regex gives the text around the tags, one more piece than
            // there are bold parts. This string ends with </b>, so its last piece is empty.
            val nonBoldParts = htmlText.split(boldRegex)

            // Build the annotated string with bold parts
            Box (modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart){
                // The balloons are declared before the Text, so the text is drawn on top of them
                // at the bottom-right corner.
                Image(
                    painter = painterResource(R.drawable.img_balloons),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(80.dp)
                )
                // At 70% width, the text leaves the right side of the box mostly clear for the
                // 80dp balloon image.
                Text(
                    text = buildAnnotatedString {
                        // Set all text color here
                        withStyle(style = SpanStyle(color = Color.White, fontSize = 14.sp)) {
                            // The loop alternates plain piece i with bold piece i. With four bold
                            // parts it runs indices 0 to 4, and index 4 appends only the final
                            // plain piece.
                            for (index in nonBoldParts.indices) {
                                // The inner styles nest inside the outer white span, so every
                                // segment inherits the white color.
                                withStyle(style = SpanStyle(fontSize = 14.sp)) {
                                    append(nonBoldParts[index])
                                }
                                if (index < boldParts.size) {
                                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold, fontSize = 14.sp)) {
                                        append(boldParts[index])
                                    }
                                }
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth(.7f)
                        .align(Alignment.CenterStart),
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}
