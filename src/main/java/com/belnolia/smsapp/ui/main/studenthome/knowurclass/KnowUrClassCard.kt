/*
 * Renders one classmate entry as an elevated white card. The card shows a circular photo loaded
 * from a URL, then the name, admission number and a gender line in the middle, and the roll number
 * in a corner tab on the right. The composable keeps no state and only reads its five string
 * parameters, so callers repeat it once per student. The corner tab is built by stacking boxes
 * inside one 40dp Box, where later children paint over earlier ones, and a thin MainColor bar runs
 * under the row.
 */
package com.belnolia.smsapp.ui.main.studenthome.knowurclass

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
import coil.compose.AsyncImage
import com.belnolia.smsapp.ui.theme.MainColor

@Composable
fun KnowYourClassItem(
    imageURl: String,
    name: String,
    admissionNo: String,
    rollNo: String,
    gender: String
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .padding(bottom = 10.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 12.dp
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp),
        ) {
            // The inner Card is clipped after padding and size, so the circle is exactly 70dp and
            // the photo is masked to it.
            Card(
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .size(70.dp)
                    .clip(CircleShape)
            ) {
                // Crop scales the photo to fill the whole circle, cutting off overflow rather than
                // leaving empty bands.
                AsyncImage(
                    model = imageURl,
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            // As the only weighted child of the Row, this column takes all width left after the
            // 70dp photo, the 10dp spacer and the 40dp tab, so the 0.6f value does not change the
            // layout.
            Column(
                modifier = Modifier
                    .weight(0.6f)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = name, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                Text(text = "ID : ${admissionNo}", style = MaterialTheme.typography.bodySmall)

                // The comparison ignores case, so "Male" or "MALE" give the male line, and any
                // other value, including an empty string, falls to the female line.
                Text(
                    text = if (gender.lowercase() == "male") "I'm your male mate" else "I'm your female mate",
                    modifier = Modifier.border(0.5.dp, Color(0xFFE2E2E5), RoundedCornerShape(15.dp))
                        .padding(horizontal = 10.dp)
                    ,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Box(
                modifier = Modifier
                    .size(40.dp)
            ) {
                // Bottom layer: a full border with only the bottom-left corner rounded by 35dp,
                // which on a 40dp box makes a broad curve.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(
                            Color.White,
                        ).border(1.dp, Color(0xFFE2E2E5), RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomStart = 35.dp,
                            bottomEnd = 0.dp
                        ))
                )
                // Painted over the border, this 39dp white strip hides the top edge except its
                // leftmost 1dp.
                Box(
                    modifier = Modifier
                        .width(39.dp)
                        .height(1.dp)
                        .align(Alignment.TopEnd)
                        .background(Color.White)
                )

                // Likewise hides the right edge except its bottom 1dp, leaving only the left and
                // bottom outline with the curved corner.
                Box(
                    modifier = Modifier
                        .height(39.dp)
                        .align(Alignment.TopEnd)
                        .width(1.dp)
                        .background(Color.White)
                )
                // Covers any border pixels still showing in the top-right corner where the two
                // strips meet.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(10.dp)
                        .background(Color.White)
                )

                // Drawn last, so the roll number sits above the white masks at the centre of the
                // tab.
                Text(
                    text = rollNo,
                    modifier = Modifier.align(Alignment.Center),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
        // Card content stacks vertically, so this 4dp accent bar lies under the whole row at full
        // card width.
        Spacer(modifier = Modifier.fillMaxWidth().height(4.dp).background(MainColor))

    }
}
