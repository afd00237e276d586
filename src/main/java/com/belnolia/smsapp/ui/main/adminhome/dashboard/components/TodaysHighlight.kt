/*
 * Draws the admin dashboard's "Today's Highlights" strip: a title over one row of four count cards
 * (fee, birthday, leave, event) with thin vertical bars between them.
 * AdminDashboardTodaysHighlight takes the four counts from a Todayshighlight model and passes each
 * one, with a label, icon and badge color, to CommonComponentCard. That card shows the icon in a
 * white elevated card, a "N New" badge over its top edge and the label underneath. Only the fee
 * and birthday cards navigate, each to its own route through the given NavController.
 */
package com.belnolia.smsapp.ui.main.adminhome.dashboard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.models.admindashboard.Todayshighlight
import com.belnolia.smsapp.ui.AdminAppScreen

/**
 * The caller supplies both the counts and the NavController; nothing here holds state, so the
 * strip shows whatever model it is given on each recomposition.
 */
@Composable
fun AdminDashboardTodaysHighlight(todayshighlight :Todayshighlight , navController: NavController){

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(5.dp)) {
        Text(text = "Today's Highlights",
            modifier = Modifier.padding(start = 5.dp),
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(modifier = Modifier.height(10.dp))
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // The padding here reaches only the fee image, not the card, because
            // CommonComponentCard applies its modifier parameter to the icon alone.
            CommonComponentCard(modifier = Modifier.padding(5.dp),
                label = "Fee",
                icon = R.drawable.img_fee_dashboard,
                count = todayshighlight.feecount, cardColor = Color(0xFFE8E6FA)
            ) {
                // The trailing lambda is the card's onClick, so tapping the fee card opens the fee
                // highlight screen.
                navController.navigate(AdminAppScreen.TodayHiglight.FeeCard.route)
            }
            VerticalBar()
            CommonComponentCard(label = "Birthday",
                icon = R.drawable.img_birthday_dashboard_4,
                count = todayshighlight.birthdaycount,
                cardColor = Color(0xFFF9D5CF),
                onClick = {
                    navController.navigate(AdminAppScreen.TodayHiglight.BirthDayCard.route)
                }
            )
            VerticalBar()
            // The empty trailing lambda makes the leave card clickable, but a tap does nothing.
            CommonComponentCard(modifier = Modifier.padding(8.dp),
                label = "Leave",

                icon = R.drawable.img_leave_dashboard_2,
                count = todayshighlight.leavecount,
                cardColor = Color(0xFF6EB606)){}
            VerticalBar()
            // This chain is applied to the event Icon. It shrinks the icon to 72% and paints a
            // circle behind it in the same teal as the badge, so the white-tinted glyph sits on a
            // colored disc.
            CommonComponentCard(modifier = Modifier
                .padding(0.dp)
                .scale(.72f)
                .background(Color(0xFF3FB6C5), CircleShape)
                .clip(CircleShape),
                label = "Event",
                icon = R.drawable.img_event_dashboard_2,
                count = todayshighlight.eventscount,
                cardColor = Color(0xFF3FB6C5) ){

            }
        }
    }

}

/**
 * The modifier parameter is never applied to the outer Column. It styles only the icon or image
 * inside the card, so callers cannot size or place the whole card with it.
 */
@Composable
fun CommonComponentCard(
    modifier: Modifier = Modifier,
    label :String,
    icon :Int,
    count :Int,
    cardColor:Color ,
    onClick: () -> Unit
){
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Card and the badge Text share this 70dp Box. The Card's 8dp top padding pushes it
        // down, so the badge, which is aligned TopCenter and drawn later, overlaps the card's top
        // edge.
        Box(modifier = Modifier.size(70.dp)) {
            Card(modifier = Modifier
                .width(80.dp)
                .size(70.dp)
                .align(Alignment.TopCenter)
                .padding(top = 8.dp)
                .clickable(
                    onClick = onClick
                ),

                colors = CardDefaults.cardColors(containerColor = Color.White),

                elevation =  CardDefaults.cardElevation(defaultElevation = 8.dp)
            ) {
                Spacer(modifier = Modifier.height(5.dp))

                // The event card shows a white-tinted icon inside a circle
                if(label == "Event")
                {
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape),
                        contentAlignment = Alignment.Center
                    ){
                        Icon(
                            painter = painterResource(id = icon),
                            contentDescription = "",
                            modifier = modifier.padding(10.dp),
                            tint = Color.White
                        )
                    }

                }
                else{
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = "",
                        modifier = modifier
                            .fillMaxSize()
                            .padding(5.dp)
                    )
                }

            }
            // For a count of 3 this shows "3 New". The background is set before the padding, so
            // the rounded colored pill also covers the 5dp by 1dp padding around the text.
            Text(
                text = "$count New",
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .background(cardColor, RoundedCornerShape(15.dp))
                    .padding(horizontal = 5.dp, vertical = 1.dp)
                    .clip(RoundedCornerShape(15.dp)),
                color = Color.Black,
                fontSize = 10.sp,
                style = MaterialTheme.typography.bodySmall
            )
        }

        Text(text = label,
            fontSize = 12.sp,

            style = MaterialTheme.typography.titleSmall
        )
    }
}

/**
 * The bar is a 2dp by 45dp black rounded line. Its 18dp top padding moves it down so it lines up
 * with the cards below the badges.
 */
@Composable
fun VerticalBar(){
    Spacer(
        modifier = Modifier
            .padding(top = 18.dp)

            .width(2.dp)
            .height(45.dp)

            .background(Color.Black, RoundedCornerShape(5.dp))

    )
}
