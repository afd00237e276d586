/*
 * Draws the admin dashboard's header card from two inputs: the school logo comes from
 * SchoolDetails, while the greeting, school name, shift and session come from LocalData. A Box
 * stacks a white, elevated, square-cornered card holding a row with the logo and a centered text
 * column, then overlays a small rounded "Admin" badge aligned to the top-end corner. The function
 * holds no state of its own and only displays the values it is given.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.adminsettings.schoolinfo.SchoolDetails
import com.belnolia.smsapp.data.models.auth.LocalData

/**
 * Takes data that is already loaded; nothing here fetches or stores anything, so the caller
 * decides what is shown and when.
 */
@Composable
fun AdminDashboardProfileItem(schoolinfo: SchoolDetails,localData: LocalData) {

    // Children of a Box are drawn in order, so the badge declared after the card lands on top of
    // it. The card's extra 6 dp of top padding (11 dp in all) pushes it down, so the badge at the
    // Box's top edge overlaps the card's upper border.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp)
    ) {

        //Logo and User Info
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
                .padding(top = 6.dp),
            shape = RectangleShape,
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
            elevation =  CardDefaults.cardElevation(
                defaultElevation = 5.dp
            )
        ) {
            // The Row has no horizontal padding of its own, so the 15 dp spacer gives the logo its
            // left inset. The text column then takes whatever width remains.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(15.dp))
                // Coil loads the image from logohdpipath and shows ic_person both while loading
                // and if loading fails. Clipping before the border crops the picture to a 70 dp
                // circle and draws a 0.5 dp gray ring on that same circle. ContentScale.Crop fills
                // the circle without leaving empty bands.
                AsyncImage(
                    model = schoolinfo.schoollogo.logohdpipath,
                    contentDescription = "",
                    modifier = Modifier
                        .size(70.dp)
                        .clip(CircleShape)
                        .border(
                            width = 0.5.dp,
                            shape = CircleShape,
                            color = Color.Gray
                        ),
                    placeholder = painterResource(id = R.drawable.ic_person),
                    error = painterResource(id = R.drawable.ic_person),
                    contentScale = ContentScale.Crop
                )
                // Inside a Row, fillMaxWidth takes only the space left after the spacer and the
                // logo. The texts are centered in that space, and the 10 dp end padding keeps them
                // off the card's right edge.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // softWrap lets a long username wrap onto more lines rather than being cut
                    // off. If username is null, the string template writes the word null.
                    Text(
                        text ="Welcome!! ${localData.username}",
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        softWrap = true,
                    )
                    // The explicit 16 sp fontSize overrides the size from bodyMedium, while the
                    // rest of that style still applies.
                    Text(
                        text = localData.schoolname.toString(),
                        fontSize = 16.sp,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    // Combines the two values into one line. For example, shift "Day" and session
                    // "S1" render as "Day (S1)".
                    Text(
                        text = "${localData.shift} (${localData.session})",
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }

        //Role
        Text(
            text = "Admin",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = 20.dp)
                .background(
                    color = Color(0xFFF0D588),
                    shape = RoundedCornerShape(15.dp)
                )
                .padding(horizontal = 5.dp, vertical = 1.dp)
                .clip(RoundedCornerShape(15.dp)),
            fontSize = 10.sp,
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.bodySmall
        )
    }

}
